/*
 * Computes the value on the first getValue call and caches it, without any locking. It shares
 * SynchronizedLazy's UNSET marker, so a computed null still counts as set.
 */
package com.lorretec;

/**
 * No locking: for a lazy only one thread uses.
 */
public final class UnsafeLazy implements Lazy {
    private ZeroArgFunction initializer;
    private Object value = SynchronizedLazy.UNSET;

    public UnsafeLazy(ZeroArgFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == SynchronizedLazy.UNSET) {
            value = initializer.invoke();
            // Dropping the initializer lets whatever it captured be collected once the value is
            // cached.
            initializer = null;
        }
        return value;
    }
}
