package com.lorretec;

/**
 * An audio or subtitle track: its index in the stream (for media3, in its group, the group-th of
 * the stream's track groups), language, name and whether it plays.
 */
public class TrackInfo {
    public final int index;
    public int group;
    public final String language;
    public final String name;
    public boolean selected;

    public TrackInfo(int index, String language, String name, boolean selected) {
        this.index = index;
        this.language = language;
        this.name = name;
        this.selected = selected;
    }
}
