/*
 * Plays one url in a player built in code: a 1x1 WebView under the VideoView and the
 * PlayerController. A media url plays at once. Any other url shows a loading tip and is sent to
 * the parse service, whose answer goes to a ParseHolder that can call startSniff, showTip,
 * stopCurrentParse or play. The WebView's request hook posts each media request to the main
 * thread, and play runs only while the video view has no player, so the first one found wins.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.HttpRequest;
import com.lorretec.MainThread;
import com.lorretec.ParseHolder;
import com.lorretec.PlayActivityTask;
import com.lorretec.PlayerController;
import com.lorretec.PlayerHost;
import com.lorretec.Prefs;
import com.lorretec.UrlUtils;
import com.lorretec.VideoView;

import org.json.JSONObject;

import java.util.Map;

/**
 * Plays the extra "url": a media file directly, a web page through the parse service that the
 * parse_url setting names, whose answer's address is sniffed in the WebView. An extra "danmaku"
 * address shows danmaku over the video. The menu key opens the player settings.
 */
public class PlayActivity extends FragmentActivity {
    public Context mContext;
    public PlayerController controller;
    public VideoView videoView;
    public JSONObject playerConfig = new JSONObject();
    public WebView webView;
    public String webUserAgent;
    public Map<String, String> webHeaders;
    public PlayerHost host;
    public ParseHolder parseHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        FrameLayout root = new FrameLayout(this);
        // At 1x1 pixels the WebView is attached and can load pages for sniffing while staying out
        // of sight.
        root.addView(webView = new WebView(this), 1, 1);
        root.addView(videoView = new VideoView(this));
        root.addView(controller = new PlayerController(this));
        setContentView(root);
        host = new PlayerHost(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // The first media file the page asks for is the one to play
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // shouldInterceptRequest runs off the main thread, so the check and play are
                // posted to the main handler; returning null lets the WebView load the request
                // itself.
                if (UrlUtils.isMedia(url)) MainThread.handler.post(() -> {
                    if (videoView.player == null) play(url);
                });
                return null;
            }
        });
        String url = getIntent().getStringExtra("url");
        // The subtitle cache is keyed by the episode url.
        controller.subtitleView.playSubtitleCacheKey = url;
        String danmaku = getIntent().getStringExtra("danmaku");
        if (!TextUtils.isEmpty(danmaku)) {
            // The danmaku view is prepared before the task that loads the danmaku address is
            // posted.
            controller.getDanMakuView().prepare();
            MainThread.handler.post(new PlayActivityTask(this, danmaku, 0));
        }
        if (UrlUtils.isMedia(url)) {
            play(url);
        } else {
            showTip("正在解析", true, false);
            parseHolder = new ParseHolder(this);
            // The episode url is URL-encoded and appended to the parse_url setting.
            new HttpRequest(Prefs.getString("parse_url", "") + Uri.encode(url)).execute(parseHolder);
        }
    }

    public void play(String url) {
        // Stops the sniffing page so it does not keep loading once an address is being played.
        webView.stopLoading();
        controller.tipView.setVisibility(View.GONE);
        controller.loadingView.setVisibility(View.GONE);
        videoView.play(url);
    }

    public void showTip(String tip, boolean loading, boolean error) {
        controller.tipView.setText(tip);
        controller.tipView.setTextColor(error ? Color.RED : Color.WHITE);
        controller.tipView.setVisibility(View.VISIBLE);
        controller.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void stopCurrentParse() {
        parseHolder = null;
    }

    public void stopPlayback() {
        videoView.release();
    }

    public void startSniff(String url) {
        // The sniff runs as a task posted to the main thread.
        MainThread.handler.post(new PlayActivityTask(this, url, 1));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the menu key is taken here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyUp(keyCode, event);
        controller.settingsView.show();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
        webView.destroy();
    }
}
