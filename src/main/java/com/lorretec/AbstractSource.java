/*
 * Defines the reading contract of a byte source, plus two static helpers for argument checks and
 * for wrapping a thrown error as a failure outcome.
 */
package com.lorretec;

/**
 * A source of bytes that reports its reading state.
 */
public abstract class AbstractSource {
    public abstract int read(byte[] buffer, int off, int n);

    public abstract ReadState getState();

    public abstract boolean isFinished();

    public abstract int available();

    /**
     * Returns the value unchanged when it is zero or more; (-1, "n") throws
     * IllegalArgumentException reading "n cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * The exception is wrapped in Outcome.Failure and returned as a plain Object.
     */
    public static Object createFailure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
