package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** A grid put aside by GridFragment.setupGrid, to be shown again on back. */
public class GridViewState {
    public String sourceKey;
    public TvRecyclerView gridView;
    public GridAdapter adapter;
    public int currentPage;
    public int maxPage;
    public boolean isFiltering;
    public View focusedView;
}
