package com.lorretec;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** A playback engine behind the video view. */
public abstract class AbstractPlayer {
    public abstract void play(String url);

    public abstract void setSurface(Surface surface);

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract long getCurrentPosition();

    public abstract void release();

    /** The audio (or else subtitle) tracks of the stream; none where the player cannot switch them. */
    public List<TrackInfo> getTracks(boolean audio) {
        return new ArrayList<>();
    }
}
