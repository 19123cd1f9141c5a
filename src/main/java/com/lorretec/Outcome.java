package com.lorretec;

/**
 * A result held as a plain Object: the value itself, or a Failure from AbstractSource.createFailure.
 */
public final class Outcome {
    static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull_impl(Object outcome) {
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }
}
