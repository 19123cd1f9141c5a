package com.lorretec;

import com.google.gson.Gson;

/** Objects kept in the settings as JSON. */
public final class CacheUtils {
    public static void save(Object value, String key) {
        Prefs.putString(key, new Gson().toJson(value));
    }
}
