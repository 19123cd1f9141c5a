/*
 * Adapts each player call to a single android.media.MediaPlayer held in a final field. play gives
 * it the address and prepares it asynchronously, and playback starts from the prepared callback.
 * The other methods forward straight to that same instance.
 */
package com.lorretec;

import android.media.MediaPlayer;
import android.view.Surface;

/** Plays through Android's MediaPlayer. */
public class SystemMediaPlayer extends AbstractPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void play(String url) {
        try {
            mediaPlayer.setDataSource(url);
            // The start listener is registered before prepareAsync, so playback begins as soon as
            // preparation completes.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure shows a toast with the exception message after the prefix, so play never
            // throws to its caller.
            ToastUtils.show("播放失败" + e.getMessage());
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(long position) {
        // MediaPlayer takes an int of milliseconds, so the long position is narrowed by the cast.
        mediaPlayer.seekTo((int) position);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
