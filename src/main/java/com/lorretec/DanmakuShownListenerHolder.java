/*
 * Declares one setter through which an implementer is given an OnDanmakuShownListener.
 */
package com.lorretec;

public interface DanmakuShownListenerHolder {
    void setOnDanmakuShownListener(OnDanmakuShownListener listener);
}
