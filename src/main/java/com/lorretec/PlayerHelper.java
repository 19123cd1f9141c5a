package com.lorretec;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/** The player types: 0 Android's MediaPlayer, 1 the same with track switching, 2 media3's ExoPlayer. */
public final class PlayerHelper {
    public static ArrayList<Integer> getPlayerTypes() {
        return new ArrayList<>(Arrays.asList(0, 1, 2));
    }

    public static String getPlayerName(int type) {
        return new String[]{"系统播放器", "系统播放器(可切换音轨)", "Exo播放器"}[type];
    }

    /** A player of type; an unknown type gets ExoPlayer. */
    public static AbstractPlayer getPlayer(Context context, int type) {
        return type == 0 ? new SystemMediaPlayer() : type == 1 ? new IndexTrackPlayer() : new TrackInfoPlayer(context);
    }
}
