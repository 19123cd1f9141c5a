package com.lorretec;

public abstract class RecyclerUtils {
    /**
     * The int nearest to value: values past the int range become Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int saturatedCast(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
