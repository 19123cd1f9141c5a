package com.lorretec;

import androidx.core.util.Pools;

/** Thread-safe pool of the lists combined loaders use. */
public final class ListPool extends Pools.SynchronizedPool {
    public ListPool() {
        super(20);
    }
}
