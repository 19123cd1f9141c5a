package com.lorretec;

/** Makes a new object when a pool has none to hand out. */
public interface PoolObjectFactory {
    Object create();
}
