package com.lorretec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerUtils {
    /**
     * The int nearest to value: values past the int range become Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int saturatedCast(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    /** Guards a clicked view against a double click: it takes no key or touch click for 500 ms. */
    public static void onViewClick(View view) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), 500);
    }

    /** Redraws every row of the list. */
    public static void refresh(RecyclerView view) {
        view.getAdapter().notifyDataSetChanged();
    }
}
