package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The danmaku view's draw handler: ready once its prepare message (0) has run; 8 shows the
 * danmakus, 9 hides them. time is the danmaku clock, in ms of playback.
 */
public class DanmakuDrawHandler extends Handler {
    public boolean ready;
    public boolean danmakusVisible;
    public long time;
    private final View view;

    public DanmakuDrawHandler(View view) {
        super(Looper.getMainLooper());
        this.view = view;
        sendEmptyMessage(0);
    }

    public void hideDanmakus() {
        danmakusVisible = false;
        removeMessages(8);
        removeMessages(9);
        obtainMessage(9).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ready = true;
        } else {
            view.setVisibility(msg.what == 8 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
