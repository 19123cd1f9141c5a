package com.lorretec;

import android.app.Activity;
import android.util.DisplayMetrics;

public abstract class AppUtils {
    /**
     * The diagonal of the whole display, system bars included, in inches.
     */
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }
}
