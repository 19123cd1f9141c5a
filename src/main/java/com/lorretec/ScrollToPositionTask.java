/*
 * Holds a list and a position, so a later run() jumps the list there without animation when the
 * task is passed as a Runnable.
 */
package com.lorretec;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView list;
    public final int position;

    public ScrollToPositionTask(RecyclerView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        list.scrollToPosition(position);
    }
}
