package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Listener event that forwards a stored event time, decoder name, initialization duration and
 * initialized timestamp to the listener's audio decoder initialized callbacks (type 0) or its
 * video ones: first the three-argument form with the duration, then the four-argument form with
 * the timestamp and the duration.
 */
public final class AnalyticsDispatchEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final String eventName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    /**
     * The arguments arrive as name, duration, timestamp, type. This differs from the field order,
     * so keep call sites matched to positions.
     */
    public AnalyticsDispatchEvent(AnalyticsListener.EventTime eventTime, String eventName, long initializationDurationMs, long initializedTimestampMs, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.eventName = eventName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedTimestampMs = initializedTimestampMs;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        // Only 0 selects the first callback. Every other value, including unexpected ones, goes to
        // the default callback.
        switch (this.eventType) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) analyticsListener;
                listener.onAudioDecoderInitialized(this.eventTime, this.eventName, this.initializationDurationMs);
                listener.onAudioDecoderInitialized(this.eventTime, this.eventName, this.initializedTimestampMs, this.initializationDurationMs);
                break;
            default:
                AnalyticsListener defaultListener = (AnalyticsListener) analyticsListener;
                defaultListener.onVideoDecoderInitialized(this.eventTime, this.eventName, this.initializationDurationMs);
                defaultListener.onVideoDecoderInitialized(this.eventTime, this.eventName, this.initializedTimestampMs, this.initializationDurationMs);
                break;
        }
    }
}
