/*
 * Adds a headless fragment to the activity. The fragment requests the permissions when it is
 * created, then splits the answer into granted and denied lists. launch sets all three fields
 * before the transaction because onCreate reads them.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A fragment without a view that asks Android for permissions, reports the answer to the
 * interceptor (granted ones, then denied ones, with whether a denial is final) and leaves.
 */
public final class PermissionFragmentLauncher extends Fragment {
    private ArrayList<String> permissions;
    private PermissionInterceptor interceptor;
    private PermissionCallback callback;

    public static void launch(Activity activity, ArrayList permissions, PermissionInterceptor interceptor, PermissionCallback callback) {
        PermissionFragmentLauncher fragment = new PermissionFragmentLauncher();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result callback does not check this request code.
        requestPermissions(permissions.toArray(new String[0]), 1024);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // Becomes true if any denied permission has no rationale to show; the callback reads that
        // as a final denial.
        boolean never = false;
        // Example: CAMERA granted and STORAGE denied give granted [CAMERA] and denied [STORAGE];
        // onPermissionsGranted gets all=false, then onPermissionsDenied runs.
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                never |= !shouldShowRequestPermissionRationale(names[i]);
            }
        }
        // The activity is read before this fragment removes itself.
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // Both calls get the full requested list along with their own part of it.
        if (!granted.isEmpty()) interceptor.onPermissionsGranted(activity, permissions, granted, denied.isEmpty(), callback);
        if (!denied.isEmpty()) interceptor.onPermissionsDenied(activity, permissions, denied, never, callback);
    }
}
