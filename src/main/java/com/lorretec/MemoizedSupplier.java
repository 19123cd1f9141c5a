package com.lorretec;

/** Asks the wrapped supplier once, on the first get, and keeps its result. */
public final class MemoizedSupplier {
    private final RegistrySupplier supplier;
    private Object value;

    public MemoizedSupplier(RegistrySupplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
