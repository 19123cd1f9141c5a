package com.lorretec;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * Defers a call to DefaultAudioSink.OooO0O0 with the stored listener and config until run()
 * executes.
 */
public final class AudioSinkRunnable implements Runnable {
    public final int kind;
    public final AudioSink.AudioTrackConfig config;
    public final AudioSink.Listener listener;

    public AudioSinkRunnable(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.listener = listener;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AudioSink.Listener listener = this.listener;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        // Every kind value, 0 or any other, reaches the same OooO0O0 call.
        switch (i) {
            case 0:
                DefaultAudioSink.OooO0O0(listener, audioTrackConfig);
                break;
            default:
                DefaultAudioSink.OooO0O0(listener, audioTrackConfig);
                break;
        }
    }
}
