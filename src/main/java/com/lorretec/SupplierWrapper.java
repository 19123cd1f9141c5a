package com.lorretec;

/**
 * Asks the wrapped supplier once, on the first get(), and returns that value from then on.
 */
public final class SupplierWrapper implements ValueSupplier {
    private ValueSupplier delegate;
    private Object value;

    public SupplierWrapper(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            value = delegate.get();
            delegate = null;
        }
        return value;
    }
}
