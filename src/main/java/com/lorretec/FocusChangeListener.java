/*
 * When the item gains or loses focus, the title view's selected state follows the focus, and the
 * event is forwarded to the TvRecyclerView that holds the item's view.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final TextView titleView;
    public final ItemViewHolder holder;

    public FocusChangeListener(TextView titleView, ItemViewHolder holder) {
        this.titleView = titleView;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The next line casts the item view's direct parent to TvRecyclerView, so the item must
        // sit directly inside one.
        titleView.setSelected(hasFocus);
        ((TvRecyclerView) holder.itemView.getParent()).onFocusChange(holder.itemView, hasFocus);
    }
}
