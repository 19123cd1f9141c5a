package com.lorretec;

/**
 * Runs the initializer once, under the lock (this lazy when lock is null); other threads wait for
 * the value. The last two constructor arguments are unused.
 */
public final class SynchronizedLazy implements Lazy {
    private ZeroArgFunction initializer;
    private volatile Object value = UNSET;
    private final Object lock;
    static final Object UNSET = new Object();

    public SynchronizedLazy(ZeroArgFunction initializer, Object lock, int mask, Object marker) {
        this.initializer = initializer;
        this.lock = lock != null ? lock : this;
    }

    @Override
    public Object getValue() {
        if (value == UNSET) {
            synchronized (lock) {
                if (value == UNSET) {
                    value = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return value;
    }
}
