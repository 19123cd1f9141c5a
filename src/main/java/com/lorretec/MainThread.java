package com.lorretec;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, shared by everything that posts to the UI thread.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }
}
