/*
 * Reads this device's Android ID from secure settings through the app instance's content resolver.
 */
package com.lorretec;

import android.provider.Settings;

import com.github.tvbox.osc.base.App;

public final class DeviceUtils {
    /** This device's id (ANDROID_ID). */
    public static String getDeviceKey() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
