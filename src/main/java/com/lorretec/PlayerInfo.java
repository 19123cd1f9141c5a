package com.lorretec;

/**
 * An outside player app: its package, the activity that plays, and its player type.
 */
public final class PlayerInfo {
    public final String packageName;
    public final String activityName;
    public final int type;

    public PlayerInfo(String packageName, String activityName, int type) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.type = type;
    }
}
