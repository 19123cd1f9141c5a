/*
 * Binds each Movie.Video into the item_grid layout, showing its vod_name in tvName.
 */
package com.lorretec;

import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;

import java.util.List;

public class GridAdapter extends QuickAdapter<Movie.Video> {
    public GridAdapter(List<Movie.Video> data) {
        super(R.layout.item_grid, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, Movie.Video item) {
        TextView name = holder.getView(R.id.tvName);
        name.setText(item.vod_name);
        // Every bind sets a new focus listener, built from this holder and its name view.
        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(name, holder));
    }
}
