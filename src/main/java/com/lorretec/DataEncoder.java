package com.lorretec;

import java.io.File;

/** Writes data to a file; true when it was written. */
public interface DataEncoder {
    boolean encode(Object data, File file, CodecOptions options);
}
