/*
 * Reads and writes the private SharedPreferences file named settings, fetched from the application
 * instance again on each call.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.tvbox.osc.base.App;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public final class Prefs {
    public static SharedPreferences get() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return get().getInt(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed, so passing null throws NullPointerException.
     */
    public static boolean getBoolean(String key, Boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return get().getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * through get() right afterwards already sees the new value.
     */
    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }
}
