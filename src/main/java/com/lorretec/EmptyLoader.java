package com.lorretec;

/** The loader that loads nothing, for a request whose only loaders are being built. */
public final class EmptyLoader implements DataLoader {
    public EmptyLoader(int unused) {
    }
}
