/*
 * A one-method source of a value, returned as a plain Object.
 */
package com.lorretec;

public interface ValueSupplier {
    Object get();
}
