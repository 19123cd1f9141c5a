package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** The focused grid item is shown larger. Keys at the grid's border move focus on as usual. */
public final class GridFocusListener implements TvRecyclerView.OnItemListener, TvRecyclerView.OnInBorderKeyEventListener {
    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start();
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        return false;
    }
}
