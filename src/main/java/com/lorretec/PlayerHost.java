package com.lorretec;

import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * The play screen's settings: the settings view's items open the select dialogs for the render
 * mode, the player type and the playing stream's audio and subtitle tracks.
 */
public class PlayerHost {
    public final PlayActivity activity;
    public final PlayerController controller;
    public final VideoView videoView;
    public final JSONObject playerConfig;

    public PlayerHost(PlayActivity activity) {
        this.activity = activity;
        controller = activity.controller;
        videoView = activity.videoView;
        playerConfig = activity.playerConfig;
        controller.settingsView.getChildAt(0).setOnClickListener(new RenderModeClickListener(this));
        controller.settingsView.getChildAt(1).setOnClickListener(new PlayerTypeClickListener(this));
        controller.settingsView.getChildAt(2).setOnClickListener(v -> selectTrack(0));
        controller.settingsView.getChildAt(3).setOnClickListener(v -> selectTrack(1));
    }

    /** Offers the audio (mode 0) or subtitle tracks, the playing one marked. */
    public void selectTrack(int mode) {
        AbstractPlayer player = videoView.player;
        if (player == null) return;
        List<TrackInfo> tracks = player.getTracks(mode == 0);
        int selected = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).selected) selected = i;
        }
        SelectDialog dialog = new SelectDialog(activity);
        dialog.setTip(mode == 0 ? "切换音轨" : "切换字幕");
        dialog.setItems(new TrackSelectListener(this, tracks, player, dialog, mode), new ItemDiff<>(), tracks, selected);
        dialog.show();
    }
}
