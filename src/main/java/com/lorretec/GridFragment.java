/*
 * Shows one category's items in a paged TV grid. initialize builds the grid, attaches the view
 * model once and requests the current page, whose results arrive through the observer on
 * listResult. Calling setupGrid again pushes the current grid, adapter, paging and focus onto
 * viewStack, then adds a fresh grid beside the old one, which is hidden rather than removed.
 * Paging restarts at page 1 for every new grid, and the load-more, click, long-click and reload
 * listeners are bound again each time.
 */
package com.lorretec;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.dialog.GridFilterDialog;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.Stack;

public class GridFragment extends BaseFragment {
    public MovieSort.SortData sortData = null;
    public GridAdapter adapter;
    public GridViewModel viewModel;
    public TvRecyclerView gridView;
    /**
     * Pages count from 1; setupGrid resets both counters to 1.
     */
    public int currentPage = 1;
    public int maxPage = 1;
    public boolean isFiltering = false;
    public GridFilterDialog filterDialog;

    public View focusedView = null;

    /**
     * Holds the states of grids replaced by setupGrid, with the most recent on top.
     */
    public final Stack<GridViewState> viewStack = new Stack<>();

    /**
     * Shows the loading placeholder, clears the filtering flag, scrolls to the top and requests
     * currentPage for sortData; setupGrid and setupViewModel must have run first.
     */
    public final void reloadGrid() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
        isFiltering = false;
        gridView.scrollToPosition(0);
        viewModel.loadPage(sortData, currentPage);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_grid;
    }

    @Override
    public final void initialize() {
        // Order matters: reloadGrid uses the gridView, viewModel and mLoadService that the two
        // setup calls create.
        setupGrid();
        setupViewModel();
        reloadGrid();
    }

    public final void setupGrid() {
        // Remember the current grid so it can be restored later
        if (gridView != null) {
            GridViewState rec = new GridViewState();
            // Saving a snapshot needs sortData to be set, because its id is read here.
            rec.sourceKey = sortData.id;
            rec.gridView = gridView;
            rec.adapter = adapter;
            rec.currentPage = currentPage;
            rec.maxPage = maxPage;
            rec.isFiltering = isFiltering;
            rec.focusedView = focusedView;
            viewStack.push(rec);
        }
        if (gridView == null) {
            gridView = (TvRecyclerView) findViewById(R.id.mGridView);
        } else {
            // Show a fresh grid in place of the previous one
            final TvRecyclerView prevGrid = gridView;
            // The replacement copies layout params, padding and clipping from the old grid, so it
            // takes the same place in the parent.
            TvRecyclerView mView = new TvRecyclerView(mContext);
            mView.setSpacingWithMargins(10, 10);
            mView.setLayoutParams(prevGrid.getLayoutParams());
            mView.setPadding(prevGrid.getPaddingLeft(), prevGrid.getPaddingTop(), prevGrid.getPaddingRight(), prevGrid.getPaddingBottom());
            mView.setClipToPadding(prevGrid.getClipToPadding());
            ((ViewGroup)prevGrid.getParent()).addView(mView);
            // The old grid stays in the layout, only hidden, so the view saved in viewStack is
            // still attached.
            prevGrid.setVisibility(View.GONE);
            gridView = mView;
            gridView.setVisibility(View.VISIBLE);
        }
        gridView.setHasFixedSize(true);
        adapter = new GridAdapter(new ArrayList<>());

        maxPage = 1;
        currentPage = 1;
        isFiltering = false;
        gridView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new V7GridLayoutManager(this.mContext, isBaseOnWidth() ? 5 : 6);
        gridView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last adapter position spans the full row. For example, with 6 columns and 13
                // items, items 0 to 11 fill two rows and item 12 takes the third row alone.
                if (position == adapter.getItemCount() - 1){
                    return isBaseOnWidth() ? 5 : 6;
                }
                return 1;
            }
        });

        // Enable loading more pages as the grid scrolls
        QuickAdapter baseAdapter = adapter;
        baseAdapter.loadMoreListener = new GridLoadMoreListener(this);
        baseAdapter.loadMoreEnabled = true;
        baseAdapter.nextLoadEnabled = true;
        baseAdapter.loading = false;
        if (baseAdapter.recyclerView == null) {
            baseAdapter.recyclerView = gridView;
        }

        gridView.setOnItemListener(new GridFocusListener());
        gridView.setOnInBorderKeyEventListener(new GridFocusListener());

        adapter.setOnItemClickListener(new GridItemClickListener(this));

        adapter.setOnItemLongClickListener(new GridItemLongClickListener(this));

        adapter.dataCallback = new AdapterCallback(1);

        // Registers the load-state wrapper on the new grid and replaces the reference to any
        // earlier one.
        mLoadService = LoadSir.getDefault().register(gridView, new GridReloadListener(this));
    }

    public final void setupViewModel() {
        // This guard stops the observer from being registered twice if initialization runs again.
        if (viewModel != null)
            return;

        viewModel = new ViewModelProvider(this).get(GridViewModel.class);
        viewModel.listResult.observe(this, new FragmentObserver(this, 3));
    }

}
