package com.lorretec;

/**
 * Pairs a DataLoaderFactory with a model class and a data class.
 */
public final class LoaderEntry {

    public final Class modelClass;

    public final Class dataClass;

    public final DataLoaderFactory factory;

    public LoaderEntry(Class cls, Class cls2, DataLoaderFactory factory) {
        this.modelClass = cls;
        this.dataClass = cls2;
        this.factory = factory;
    }
}
