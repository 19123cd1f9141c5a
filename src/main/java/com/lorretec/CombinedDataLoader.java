package com.lorretec;

import androidx.core.util.Pools;

import java.util.List;

/** The loaders of several matching entries, in registration order, with the pool for their lists. */
public final class CombinedDataLoader implements DataLoader {
    public final List loaders;
    public final Pools.Pool pool;

    public CombinedDataLoader(List loaders, Pools.Pool pool) {
        this.loaders = loaders;
        this.pool = pool;
    }
}
