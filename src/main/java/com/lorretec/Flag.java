package com.lorretec;

/**
 * Mutable boolean holder that starts false and can be shared between callers and set by them.
 */
public final class Flag {
    public boolean enabled = false;
}
