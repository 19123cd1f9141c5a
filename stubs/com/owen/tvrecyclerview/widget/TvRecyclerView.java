package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for TvRecyclerView (com.owen.tvrecyclerview): a RecyclerView that tells its item
 * listener which item gained or lost focus, and its border listener about keys leading out of it.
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

    /** Spacing between items, in pixels (setSpacingWithMargins). */
    public void OooO(int verticalSpacing, int horizontalSpacing) {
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

    /** Scrolls to the item at position and focuses it once laid out. */
    public void setSelectedPosition(int position) {
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) holder.itemView.requestFocus();
        });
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int direction = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = FOCUS_RIGHT; break;
        }
        View focused = findFocus();
        if (direction != 0 && borderListener != null && event.getAction() == KeyEvent.ACTION_DOWN && focused != null
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                && borderListener.onInBorderKeyEvent(direction, focused)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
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
