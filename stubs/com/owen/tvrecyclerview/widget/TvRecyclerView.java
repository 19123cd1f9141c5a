package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for TvRecyclerView (com.owen.tvrecyclerview): a RecyclerView that tells its item
 * listener which item gained or lost focus.
 */
public class TvRecyclerView extends RecyclerView implements View.OnFocusChangeListener {
    private OnItemListener itemListener;
    private OnInBorderKeyEventListener borderListener;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Spacing between items, in pixels. */
    public void setSpacingWithMargins(int verticalSpacing, int horizontalSpacing) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
            }
        });
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        borderListener = listener;
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }

    /** Item views hand their focus changes here. */
    @Override
    public void onFocusChange(View itemView, boolean hasFocus) {
        if (itemListener == null) return;
        int position = getChildAdapterPosition(itemView);
        if (hasFocus) {
            itemListener.onItemSelected(this, itemView, position);
        } else {
            itemListener.onItemPreSelected(this, itemView, position);
        }
    }

    /** A key leading out of the list goes to the border listener first. */
    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        boolean out = next == null || next.getParent() != this;
        return out && borderListener != null && borderListener.onInBorderKeyEvent(direction, focused) ? focused : next;
    }

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        /** true when the key is handled and goes no further. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }
}
