/*
 * Shows a short toast using the application context, so no activity is needed.
 */
package com.lorretec;

import android.widget.Toast;

import com.github.tvbox.osc.base.App;

public final class ToastUtils {
    public static void show(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
