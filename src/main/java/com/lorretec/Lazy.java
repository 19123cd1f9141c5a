package com.lorretec;

/**
 * A value computed by its initializer on the first getValue().
 */
public interface Lazy {
    Object getValue();
}
