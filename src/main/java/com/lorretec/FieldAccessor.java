package com.lorretec;

/** Marks the role that holds a reflected field made accessible. */
public interface FieldAccessor {
}
