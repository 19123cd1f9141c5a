package com.lorretec;

/**
 * The one value of a call that returns nothing.
 */
public enum UnitResult {
    INSTANCE
}
