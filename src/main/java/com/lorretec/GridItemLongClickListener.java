/*
 * Opens DetailActivity with the long-pressed item's vod_id under "id", whatever its vod_tag.
 */
package com.lorretec;

import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;

/** A long press opens the item's detail screen, a folder's too. */
public final class GridItemLongClickListener implements QuickAdapter.OnItemLongClickListener {
    public final GridFragment fragment;

    public GridItemLongClickListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(QuickAdapter adapter, View view, int position) {
        Movie.Video video = (Movie.Video) adapter.items.get(position);
        fragment.startActivity(new Intent(fragment.mContext, DetailActivity.class).putExtra("id", video.vod_id));
        // Returning true reports the long press as handled.
        return true;
    }
}
