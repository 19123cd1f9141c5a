package com.lorretec;

/**
 * Base of the function objects; keeps how many arguments the function takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
