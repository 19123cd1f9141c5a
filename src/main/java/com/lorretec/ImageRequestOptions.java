package com.lorretec;

/** Options of an image request; locked options are not to be changed. */
public final class ImageRequestOptions {
    public boolean locked;
}
