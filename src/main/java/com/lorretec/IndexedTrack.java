/*
 * Base item holding a fixed integer index set at construction.
 */
package com.lorretec;

public abstract class IndexedTrack extends BaseItem {
    public final int index;

    public IndexedTrack(int index) {
        this.index = index;
    }
}
