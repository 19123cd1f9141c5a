package com.lorretec;

/** A loader built by a DataLoaderFactory for one model class and data class. */
public interface DataLoader {
}
