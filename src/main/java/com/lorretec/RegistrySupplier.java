package com.lorretec;

/** Makes an image context's registry. */
public interface RegistrySupplier {
    Object get();
}
