package com.lorretec;

import android.app.Activity;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The device's storage folders, and the request for access to them. */
public final class StorageDirs {
    /** The root of each storage volume the app can write to. */
    public static ArrayList<String> list() {
        ArrayList<String> dirs = new ArrayList<>();
        for (File dir : App.getInstance().getExternalFilesDirs(null)) {
            if (dir != null) dirs.add(dir.getPath().split("/Android/")[0]);
        }
        return dirs;
    }

    /** Asks for storage access; callback hears the answer in its role. */
    public static void requestPermission(Activity activity, MultiPurposeCallback callback) {
        callback.requestPermissions(activity, callback, new ArrayList<>(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")));
    }
}
