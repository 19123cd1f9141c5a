package com.lorretec;

/** Turns a resource into one holding a Drawable. */
public interface DrawableTranscoder {
    ResourceHandle transcode(ResourceHandle resource, CodecOptions options);
}
