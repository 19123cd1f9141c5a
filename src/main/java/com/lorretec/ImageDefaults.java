package com.lorretec;

/** Defaults shared by every image context. */
public final class ImageDefaults {
}
