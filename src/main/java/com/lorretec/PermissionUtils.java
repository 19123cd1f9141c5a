/*
 * Tells whether a permission is one granted on a settings page of its own rather than through the
 * runtime dialog, judged by its short name after the prefix.
 */
package com.lorretec;

import java.util.Arrays;
import java.util.List;

public abstract class PermissionUtils {
    /**
     * Permissions granted on a settings page of their own instead of the runtime dialog.
     */
    private static final List<String> SPECIAL = Arrays.asList("MANAGE_EXTERNAL_STORAGE",
            "REQUEST_INSTALL_PACKAGES", "SYSTEM_ALERT_WINDOW", "WRITE_SETTINGS", "NOTIFICATION_SERVICE",
            "PACKAGE_USAGE_STATS", "BIND_NOTIFICATION_LISTENER_SERVICE", "SCHEDULE_EXACT_ALARM",
            "ACCESS_NOTIFICATION_POLICY", "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");

    public static boolean isSpecialPermission(String permission) {
        // Only names with the android.permission. prefix can match: the prefix is cut off and the
        // rest is looked up in SPECIAL, so "android.permission.WRITE_SETTINGS" gives true while a
        // bare "WRITE_SETTINGS" gives false; a null permission throws NullPointerException.
        return permission.startsWith("android.permission.")
                && SPECIAL.contains(permission.substring("android.permission.".length()));
    }
}
