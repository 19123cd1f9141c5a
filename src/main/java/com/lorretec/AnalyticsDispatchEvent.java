package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Listener event that forwards a stored event time, name and two durations to one of two collector
 * callbacks.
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
                DefaultAnalyticsCollector.OooooOo(this.eventTime, this.eventName, this.elapsedMs, this.totalMs, listener);
                break;
            default:
                AnalyticsListener defaultListener = (AnalyticsListener) analyticsListener;
                DefaultAnalyticsCollector.OoooO0(this.eventTime, this.eventName, this.elapsedMs, this.totalMs, defaultListener);
                break;
        }
    }
}
