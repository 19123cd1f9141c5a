package com.lorretec;

/**
 * What a suspended computation resumes with.
 */
public interface Continuation {
}
