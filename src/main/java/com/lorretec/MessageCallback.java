/*
 * Receives an android.os.Message through its single onMessage method.
 */
package com.lorretec;

import android.os.Message;

public interface MessageCallback {
    void onMessage(Message message);
}
