package com.lorretec;

/** Options handed to encoders and transcoders. */
public final class CodecOptions {
}
