/*
 * A shared, stateless factory whose invoke returns a new LazyHolder on every call.
 */
package com.lorretec;

public final class NewInstanceFactory extends LambdaBase implements ZeroArgFunction {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    @Override
    public final LazyHolder invoke() {
        return new LazyHolder();
    }

    public NewInstanceFactory() {
        super(0);
    }
}
