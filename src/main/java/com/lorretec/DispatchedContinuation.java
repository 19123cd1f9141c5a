package com.lorretec;

/**
 * A continuation resumed through a dispatcher; its toString describes itself.
 */
public abstract class DispatchedContinuation implements Continuation {
}
