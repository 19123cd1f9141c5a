/*
 * A no-argument function returning an Object; the lazies use it as their initializer.
 */
package com.lorretec;

public interface ZeroArgFunction {
    Object invoke();
}
