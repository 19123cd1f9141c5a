/*
 * Unchecked exception carrying a caller's message; the tests expect throwUninitialized to produce
 * it.
 */
package com.lorretec;

public final class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(String message) {
        super(message);
    }
}
