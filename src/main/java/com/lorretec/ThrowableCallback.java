/*
 * A one-method callback that is handed a Throwable and returns nothing.
 */
package com.lorretec;

public interface ThrowableCallback {
    void invoke(Throwable th);
}
