/*
 * A read state with one constant, INITIAL.
 */
package com.lorretec;

public enum ReadState {
    INITIAL
}
