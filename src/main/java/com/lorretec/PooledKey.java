/*
 * Key made of an object and two indices, compared and hashed on all three, with instances taken
 * from a shared pool guarded by its own lock.
 */
package com.lorretec;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque POOL;
    public Object key;
    public int firstIndex;
    public int secondIndex;

    static {
        POOL = new ArrayDeque(0);
    }

    /**
     * Only the poll holds the pool lock. An empty pool gives a new instance, and both indices are
     * reset to zero so a reused key starts clean.
     */
    public static PooledKey obtain(Object obj) {
        PooledKey pooledKey;
        synchronized (POOL) {
            pooledKey = (PooledKey) POOL.poll();
        }
        if (pooledKey == null) {
            pooledKey = new PooledKey();
        }
        pooledKey.key = obj;
        pooledKey.secondIndex = 0;
        pooledKey.firstIndex = 0;
        return pooledKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PooledKey)) {
            return false;
        }
        PooledKey other = (PooledKey) obj;
        return this.secondIndex == other.secondIndex && this.firstIndex == other.firstIndex && this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        // For a key hash h, firstIndex 2 and secondIndex 3, the result is h + (2*31+3)*31 = h +
        // 2015.
        return this.key.hashCode() + (((this.firstIndex * 31) + this.secondIndex) * 31);
    }
}
