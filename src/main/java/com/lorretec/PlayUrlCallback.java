/*
 * Receives the result of resolving a play address: the URL to play or an error message.
 */
package com.lorretec;

public interface PlayUrlCallback {
    void onUrlReady(String url);

    void onError(String message);
}
