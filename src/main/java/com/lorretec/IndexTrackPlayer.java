/*
 * Lists the audio or subtitle tracks from the MediaPlayer's track table, and selectTrack picks one
 * by that same table index.
 */
package com.lorretec;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** A MediaPlayer whose audio and subtitle tracks are switched by their index in the stream. */
public class IndexTrackPlayer extends SystemMediaPlayer {
    public void selectTrack(int index) {
        mediaPlayer.selectTrack(index);
    }

    @Override
    public List<TrackInfo> getTracks(boolean audio) {
        List<TrackInfo> tracks = new ArrayList<>();
        MediaPlayer.TrackInfo[] all;
        try {
            // Before the player is prepared this throws IllegalStateException, and an empty list
            // is returned.
            all = mediaPlayer.getTrackInfo();
        } catch (IllegalStateException e) {
            // Not prepared yet
            return tracks;
        }
        int type = audio ? MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO : MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;
        // The index kept is the position in the whole table. Example: [video, audio, audio, text]
        // with audio true gives tracks 1 and 2.
        for (int i = 0; i < all.length; i++) {
            if (all[i].getTrackType() == type) tracks.add(new TrackInfo(i, all[i].getLanguage(), null, i == mediaPlayer.getSelectedTrack(type)));
        }
        return tracks;
    }
}
