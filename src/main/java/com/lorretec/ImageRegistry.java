package com.lorretec;

/** The components an image context loads with. */
public final class ImageRegistry {
}
