/*
 * Holds only a size, fixed at construction, with no other state.
 */
package com.lorretec;

public final class WorkQueue {
    public final int size;

    public WorkQueue(int size) {
        this.size = size;
    }
}
