/*
 * Names three lazy modes; no behaviour is attached to them here.
 */
package com.lorretec;

public enum LazyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
