package com.lorretec;

/**
 * Pairs a DataLoaderFactory with a model class and a data class.
 */
public final class LoaderEntry {

    public final Class modelClass;

    public final Class dataClass;

    public final DataLoaderFactory factory;

    public LoaderEntry(Class modelClass, Class dataClass, DataLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
