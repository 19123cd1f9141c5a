package com.lorretec;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Threads racing on the first getValue() may each run the initializer, but the first value stored
 * is the one every caller gets.
 */
public final class PublicationLazy implements Lazy {
    private volatile ZeroArgFunction initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(SynchronizedLazy.UNSET);

    public PublicationLazy(ZeroArgFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        ZeroArgFunction function = initializer;
        if (value.get() == SynchronizedLazy.UNSET && function != null
                && value.compareAndSet(SynchronizedLazy.UNSET, function.invoke())) {
            initializer = null;
        }
        return value.get();
    }
}
