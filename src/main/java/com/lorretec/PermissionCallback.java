package com.lorretec;

import java.util.ArrayList;

/** Hears a permission request's answer; all says every one was granted, never that a denial is final. */
public interface PermissionCallback {
    void onGranted(ArrayList permissions, boolean all);

    void onDenied(ArrayList permissions, boolean never);
}
