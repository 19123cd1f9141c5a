package com.lorretec;

import android.content.Context;
import android.content.Intent;

public abstract class IntentUtils {
    /**
     * True when some installed activity can be started with the intent.
     */
    public static boolean isResolvable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
