package com.lorretec;

/** Builds a loader; it may ask the registry for the loaders it wraps. */
public interface DataLoaderFactory {
    DataLoader build(ModelLoaderRegistry registry);
}
