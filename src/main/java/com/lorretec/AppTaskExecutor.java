package com.lorretec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: the main thread, and a pool of background threads.
 */
public final class AppTaskExecutor {
    private static final AppTaskExecutor INSTANCE = new AppTaskExecutor();
    private final ExecutorService background = Executors.newFixedThreadPool(4);

    public static AppTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        MainThread.handler.post(runnable);
    }

    public void executeOnBackground(Runnable runnable) {
        background.execute(runnable);
    }
}
