/*
 * A single-method handle that is told to dispose through dispose().
 */
package com.lorretec;

public interface DisposeHandle {
    void dispose();
}
