package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.tvbox.osc.R;
import com.lorretec.MultiPurposeCallback;

import org.json.JSONObject;

/**
 * The floating player's controls. Its handler shows (1000) and hides (1001) the progress panel,
 * shows (1002) and hides (1003) the menu panels, and applies the stored speed once playing (1004).
 */
public class FloatVodController extends FrameLayout {
    public final View progressPanel, bottomPanel, topPanel, timeView, titleView, sideButton;
    private final MultiPurposeCallback callback = new MultiPurposeCallback(this, 0);
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        callback.onMessage(message);
        return true;
    });
    /** The player's settings; "sp" is the speed. */
    public JSONObject playerConfig = new JSONObject();
    public ControlWrapper controlWrapper;
    /** 0 idle, 1 preparing, 2 and up prepared or playing. */
    public int playState;
    public boolean controlsShown;

    public FloatVodController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_float_control, this);
        progressPanel = findViewById(R.id.progressPanel);
        bottomPanel = findViewById(R.id.bottomPanel);
        topPanel = findViewById(R.id.topPanel);
        timeView = findViewById(R.id.timeView);
        titleView = findViewById(R.id.titleView);
        sideButton = findViewById(R.id.sideButton);
    }

    public boolean isInPlaybackState() {
        return playState >= 2;
    }

    public static void setControlsShown(FloatVodController controller, boolean shown) {
        controller.controlsShown = shown;
    }

    /** The menu hides again after 5 s. */
    public static void onBottomMenuShown(FloatVodController controller) {
        controller.handler.removeMessages(1003);
        controller.handler.sendEmptyMessageDelayed(1003, 5000L);
    }

    /** The player the controls drive. */
    public interface ControlWrapper {
        void setSpeed(float speed);
    }
}
