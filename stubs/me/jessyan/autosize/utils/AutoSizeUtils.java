package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/** Stands in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize): sizes in mm to pixels. */
public class AutoSizeUtils {
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
