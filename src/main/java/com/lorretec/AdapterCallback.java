/*
 * Tells DiffUtil when two grid videos are the same item and when a redraw is needed.
 */
package com.lorretec;

import androidx.recyclerview.widget.DiffUtil;

import com.github.tvbox.osc.bean.Movie;

/** Compares grid videos (type 1): the same vod_id is the same item. */
public final class AdapterCallback extends DiffUtil.ItemCallback<Movie.Video> {
    public final int type;

    public AdapterCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(Movie.Video oldItem, Movie.Video newItem) {
        // Identity is the vod_id string.
        return oldItem.vod_id.equals(newItem.vod_id);
    }

    @Override
    public boolean areContentsTheSame(Movie.Video oldItem, Movie.Video newItem) {
        // Contents compare only vod_name, so a change in remarks alone does not redraw the item.
        return oldItem.vod_name.equals(newItem.vod_name);
    }
}
