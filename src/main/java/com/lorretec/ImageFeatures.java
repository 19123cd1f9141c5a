package com.lorretec;

/** The optional behaviours an image context is built with. */
public interface ImageFeatures {
}
