/*
 * Adapts player calls to a media3 ExoPlayer built from the given context. Playback, seeking,
 * surface and release calls are forwarded directly. play sets the address as the only media item,
 * asks to play when ready and then prepares. getTracks reads the current track groups and lists
 * their audio or text tracks. Each track records its group's position so TrackHelper can build an
 * override from the group and index.
 */
package com.lorretec;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/** Plays through media3's ExoPlayer; TrackHelper switches its tracks. */
public class TrackInfoPlayer extends AbstractPlayer {
    public final ExoPlayer exoPlayer;

    public TrackInfoPlayer(Context context) {
        exoPlayer = new ExoPlayer.Builder(context).build();
    }

    @Override
    public void play(String url) {
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Because play-when-ready is set before prepare, playback starts once preparation finishes
        // without a separate start call.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    @Override
    public void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void start() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void seekTo(long position) {
        exoPlayer.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public void release() {
        exoPlayer.release();
    }

    @Override
    public List<TrackInfo> getTracks(boolean audio) {
        List<TrackInfo> tracks = new ArrayList<>();
        // Only tracks known now are listed; before the media has loaded the groups are empty, and
        // so is the result.
        List<Tracks.Group> groups = exoPlayer.getCurrentTracks().getGroups();
        for (int g = 0; g < groups.size(); g++) {
            Tracks.Group group = groups.get(g);
            // With audio true only audio groups pass, otherwise only text groups; video and every
            // other type are skipped.
            if (group.getType() != (audio ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT)) continue;
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                // i counts within the group and g is the group's position, e.g. the second track
                // of the third group gives index 1, group 2.
                TrackInfo track = new TrackInfo(i, format.language, format.label, group.isTrackSelected(i));
                track.group = g;
                tracks.add(track);
            }
        }
        return tracks;
    }
}
