/*
 * Applies each page result to the fragment's adapter and LoadSir page, and moves the fragment's
 * currentPage and maxPage.
 */
package com.lorretec;

import androidx.lifecycle.Observer;

import com.github.tvbox.osc.bean.Movie;

/**
 * Fills a GridFragment's shown grid from each page result (type 3). A failed later page is asked
 * again when the grid's end shows again.
 */
public final class FragmentObserver implements Observer<Movie> {
    public final GridFragment fragment;
    public final int type;

    public FragmentObserver(GridFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Movie result) {
        GridFragment f = fragment;
        if (result == null) {
            f.adapter.loading = false;
            // On failure the items already shown stay, and the error page replaces only an empty
            // grid.
            if (f.adapter.items.isEmpty()) f.mLoadService.showCallback(ErrorCallback.class);
            return;
        }
        // Page 1, or 0, replaces the whole list; any later page is appended to it.
        if (result.page <= 1) {
            f.adapter.setNewData(result.list);
        } else {
            f.adapter.addData(result.list);
        }
        f.currentPage = result.page;
        f.maxPage = result.pagecount;
        if (f.adapter.items.isEmpty()) {
            f.mLoadService.showCallback(EmptyCallback.class);
        } else {
            f.mLoadService.showSuccess();
        }
        // Example: page 3 of pagecount 3 ends load-more; page 2 of 3 lets the next time the end is
        // reached ask for page 3.
        if (f.currentPage >= f.maxPage) {
            f.adapter.loadMoreEnd();
        } else {
            f.adapter.loadMoreComplete();
        }
    }
}
