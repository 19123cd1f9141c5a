/*
 * Reads the tapped video from the adapter's items, then either works on the fragment's grid state
 * or starts DetailActivity.
 */
package com.lorretec;

import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;

/** A folder opens its contents in a fresh grid (back returns); any other item its detail screen. */
public final class GridItemClickListener implements AdapterItemClickListener {
    public final GridFragment fragment;

    public GridItemClickListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdapterItemClick(QuickAdapter adapter, View view, int position) {
        Movie.Video video = (Movie.Video) adapter.items.get(position);
        if ("folder".equals(video.vod_tag)) {
            // The tapped view is recorded before setupGrid runs, and the folder's id goes into
            // sortData only after it, just before reloadGrid.
            fragment.focusedView = view;
            fragment.setupGrid();
            fragment.sortData.id = video.vod_id;
            fragment.reloadGrid();
        } else {
            // DetailActivity receives the item's vod_id under the "id" extra.
            fragment.startActivity(new Intent(fragment.mContext, DetailActivity.class).putExtra("id", video.vod_id));
        }
    }
}
