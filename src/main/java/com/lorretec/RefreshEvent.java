package com.lorretec;

/**
 * A bus event: type says what to refresh, obj carries the thing it is about.
 */
public final class RefreshEvent {
    public final int type;
    public final Object obj;

    public RefreshEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
