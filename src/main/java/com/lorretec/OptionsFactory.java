package com.lorretec;

/** Supplies an image context's default request options. */
public interface OptionsFactory {
    ImageRequestOptions build();
}
