/*
 * Turns TvRecyclerView's selected and pre-selected item callbacks into focus-gained and focus-lost
 * calls, passing on the view and its position.
 */
package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** Hears which item of a TvRecyclerView gained or lost focus. */
public interface ItemFocusListener extends TvRecyclerView.OnItemListener {
    void onFocusGained(View view, int position);

    void onFocusLost(View view, int position);

    @Override
    default void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        onFocusGained(itemView, position);
    }

    @Override
    default void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        onFocusLost(itemView, position);
    }
}
