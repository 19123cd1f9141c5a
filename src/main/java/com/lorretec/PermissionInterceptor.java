package com.lorretec;

import android.app.Activity;

import java.util.ArrayList;

/** Starts a permission request and passes its answer on to the callback. */
public interface PermissionInterceptor {
    void requestPermissions(Activity activity, PermissionCallback callback, ArrayList permissions);

    void onPermissionsGranted(Activity activity, ArrayList allPermissions, ArrayList grantedPermissions, boolean all, PermissionCallback callback);

    void onPermissionsDenied(Activity activity, ArrayList allPermissions, ArrayList deniedPermissions, boolean never, PermissionCallback callback);
}
