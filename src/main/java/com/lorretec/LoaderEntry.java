package com.lorretec;

/**
 * Pairs an ItemLoader with a data class and a view class.
 */
public final class LoaderEntry {

    public final Class dataType;

    public final Class viewType;

    public final ItemLoader loader;

    public LoaderEntry(Class cls, Class cls2, ItemLoader itemLoader) {
        this.dataType = cls;
        this.viewType = cls2;
        this.loader = itemLoader;
    }
}
