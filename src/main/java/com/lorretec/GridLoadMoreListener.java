/*
 * Asks the view model for the page after currentPage; for example, page 3 while page 2 is shown.
 */
package com.lorretec;

public final class GridLoadMoreListener implements QuickAdapter.LoadMoreListener {
    public final GridFragment fragment;

    public GridLoadMoreListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.viewModel.loadPage(fragment.sortData, fragment.currentPage + 1);
    }
}
