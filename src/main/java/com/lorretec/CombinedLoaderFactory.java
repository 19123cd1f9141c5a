package com.lorretec;

/** The registry's default factory of combined loaders. */
public final class CombinedLoaderFactory {
}
