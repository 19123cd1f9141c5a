/*
 * Receives either a failure with its error, or a result.
 */
package com.lorretec;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
