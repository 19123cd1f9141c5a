/*
 * A runnable bound to a play activity that does one of two jobs by mode. Mode 0 polls until the
 * danmaku view's draw handler is ready, then seeks the danmaku to the video position and shows or
 * hides them according to the player config. Any other mode reloads the activity's web view using
 * its stored user agent and headers.
 */
package com.lorretec;

import android.text.TextUtils;
import android.webkit.WebView;

import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

public final class PlayActivityTask implements Runnable {
    public final int mode;
    public final PlayActivity activity;
    public final String url;

    public PlayActivityTask(PlayActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        switch (this.mode) {
            case 0:
                DanmakuDrawHandler drawHandler = playActivity.controller.getDanMakuView().drawHandler;
                // An empty url, or a missing or unready handler, falls through to the retry below,
                // so the task re-posts itself every 100 ms until both conditions hold.
                if ((drawHandler != null ? drawHandler.ready : false) && !TextUtils.isEmpty(this.url)) {
                    DanmakuView danMakuView = playActivity.controller.getDanMakuView();
                    long currentPosition = playActivity.videoView.getCurrentPosition();
                    JSONObject playerConfig = playActivity.playerConfig;
                    // With no player config the danmaku stay hidden; a config without the "danmu"
                    // key shows them by default.
                    boolean showDanmaku = playerConfig != null ? playerConfig.optBoolean("danmu", true) : false;
                    danMakuView.seekTo(currentPosition);
                    if (showDanmaku) {
                        danMakuView.danmakuVisible = true;
                        danMakuView.cleared = false;
                        DanmakuDrawHandler danmakuHandler = danMakuView.drawHandler;
                        // The block runs only when the handler is not already showing, so repeated
                        // runs do not re-queue; pending 8 and 9 messages are cleared before a
                        // fresh 8 is sent.
                        if (danmakuHandler != null && !danmakuHandler.danmakusVisible) {
                            danmakuHandler.danmakusVisible = true;
                            danmakuHandler.removeMessages(8);
                            danmakuHandler.removeMessages(9);
                            danmakuHandler.obtainMessage(8, null).sendToTarget();
                        }
                    } else {
                        danMakuView.danmakuVisible = false;
                        DanmakuDrawHandler danmakuHandler = danMakuView.drawHandler;
                        if (danmakuHandler != null) {
                            danmakuHandler.hideDanmakus();
                        }
                    }
                    // Removes any still-queued copy of this task, so polling stops once the sync
                    // is done.
                    MainThread.handler.removeCallbacks(this);
                    return;
                }
                // The danmaku view is not ready yet, check again shortly
                MainThread.postDelayed(100L, this);
                return;
            default:
                WebView webView = playActivity.webView;
                if (webView != null) {
                    webView.stopLoading();
                    // The user agent is set before loading so that the new request carries it.
                    if (playActivity.webUserAgent != null) {
                        playActivity.webView.getSettings().setUserAgentString(playActivity.webUserAgent);
                    }
                    Map map = playActivity.webHeaders;
                    if (map != null) {
                        playActivity.webView.loadUrl(this.url, map);
                        return;
                    } else {
                        playActivity.webView.loadUrl(this.url);
                        return;
                    }
                }
                return;
        }
    }
}
