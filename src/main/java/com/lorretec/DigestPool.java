package com.lorretec;

import androidx.core.util.Pools;

/** Thread-safe pool that makes objects with its factory when none were handed back. */
public final class DigestPool extends Pools.SynchronizedPool {
    private final PoolObjectFactory factory;

    public DigestPool(PoolObjectFactory factory) {
        super(10);
        this.factory = factory;
    }

    @Override
    public Object acquire() {
        Object object = super.acquire();
        return object != null ? object : factory.create();
    }
}
