package com.lorretec;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Defers telling the stored listener that the audio track with the stored config was released
 * until run() executes.
 */
public final class AudioSinkRunnable implements Runnable {
    public final int kind;
    public final AudioSink.AudioTrackConfig config;
    public final AudioSink.Listener listener;

    public AudioSinkRunnable(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        // Every kind value, 0 or any other, reaches the same onAudioTrackReleased call.
        switch (this.kind) {
            case 0:
                this.listener.onAudioTrackReleased(this.config);
                break;
            default:
                this.listener.onAudioTrackReleased(this.config);
                break;
        }
    }
}
