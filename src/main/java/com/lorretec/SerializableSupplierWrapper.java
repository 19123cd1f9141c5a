package com.lorretec;

import java.io.Serializable;

/**
 * SupplierWrapper for a Serializable supplier: the wrapper serializes with it, and a copy asks the
 * supplier again.
 */
public final class SerializableSupplierWrapper implements ValueSupplier, Serializable {
    private final ValueSupplier delegate;
    private transient boolean done;
    private transient Object value;

    public SerializableSupplierWrapper(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = delegate.get();
            done = true;
        }
        return value;
    }
}
