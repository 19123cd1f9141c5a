package com.lorretec;

/** Runs image loads for an image context. */
public interface ImageEngine {
}
