package com.lorretec;

/** Builds the loader that reads a NetworkUrl as an InputStream. */
public interface NetworkUrlLoaderFactory extends DataLoaderFactory {
}
