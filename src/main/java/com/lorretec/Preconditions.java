package com.lorretec;

public final class Preconditions {
    /** Throws NullPointerException for a null value, else hands it back. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
