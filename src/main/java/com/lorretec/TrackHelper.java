package com.lorretec;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.ExoPlayer;

public final class TrackHelper {
    /** Makes media3 play track in place of the others of its type. */
    public static void selectTrack(TrackInfoPlayer player, TrackInfo track) {
        ExoPlayer exoPlayer = player.exoPlayer;
        TrackSelectionOverride override = new TrackSelectionOverride(exoPlayer.getCurrentTracks().getGroups().get(track.group).getMediaTrackGroup(), track.index);
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setOverrideForType(override).build());
    }
}
