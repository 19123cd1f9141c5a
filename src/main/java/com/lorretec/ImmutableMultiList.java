package com.lorretec;

import java.io.Serializable;

/**
 * A multimap with list values that cannot change: its key map and its count of values.
 */
public abstract class ImmutableMultiList implements Serializable {
    final ImmutableKeyMap map;
    final int size;

    ImmutableMultiList(ImmutableKeyMap map, int size) {
        this.map = map;
        this.size = size;
    }
}
