package com.lorretec;

/**
 * Called with the cause when a cancellable task is cancelled.
 */
public abstract class CancelHandlerBase {
    public abstract void handle(Throwable th);

    public abstract Object invoke(Object obj);
}
