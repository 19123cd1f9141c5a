package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Listener event that forwards a stored event time, decoder name, initialization duration (j) and
 * initialized timestamp (j2) to the listener's audio decoder initialized callbacks (type 0) or its
 * video ones: first the three-argument form with the duration, then the four-argument form with
 * the timestamp and the duration.
 */
public final class AnalyticsDispatchEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final String eventName;
    public final long elapsedMs;
    public final long totalMs;

    /**
     * The arguments arrive as name, elapsed, total, type. This differs from the field order, so
     * keep call sites matched to positions.
     */
    public AnalyticsDispatchEvent(AnalyticsListener.EventTime eventTime, String str, long j, long j2, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.eventName = str;
        this.elapsedMs = j;
        this.totalMs = j2;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        // Only 0 selects the first callback. Every other value, including unexpected ones, goes to
        // the default callback.
        switch (this.eventType) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) analyticsListener;
                listener.onAudioDecoderInitialized(this.eventTime, this.eventName, this.elapsedMs);
                listener.onAudioDecoderInitialized(this.eventTime, this.eventName, this.totalMs, this.elapsedMs);
                break;
            default:
                AnalyticsListener defaultListener = (AnalyticsListener) analyticsListener;
                defaultListener.onVideoDecoderInitialized(this.eventTime, this.eventName, this.elapsedMs);
                defaultListener.onVideoDecoderInitialized(this.eventTime, this.eventName, this.totalMs, this.elapsedMs);
                break;
        }
    }
}
