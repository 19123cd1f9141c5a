/*
 * Runs each task by a fixed mode. Mode 0 posts it to the main-thread handler and mode 1 runs it
 * inline on the caller. Mode 2 goes to the shared task executor's main-thread path and mode 3 to
 * its background path. Any other value starts a new thread.
 */
package com.lorretec;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.mode == 0) {
            MainThread.handler.post(runnable);
        } else if (this.mode == 1) {
            runnable.run();
        } else if (this.mode == 2) {
            AppTaskExecutor.getInstance().postToMainThread(runnable);
        } else if (this.mode != 3) {
            runnable.getClass();
            new Thread(runnable).start();
        } else {
            AppTaskExecutor.getInstance().executeOnBackground(runnable);
        }
    }
}
