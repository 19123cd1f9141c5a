package com.lorretec;

/** Holds a loaded resource, such as a Bitmap or a Drawable. */
public interface ResourceHandle {
    Object get();
}
