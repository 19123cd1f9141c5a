package com.github.tvbox.osc.base;

import android.app.Activity;
import android.app.Application;

import com.lorretec.ActivityStack;
import com.lorretec.StartupWarning;

/**
 * The application: the one place the rest of the code reaches the app context through.
 */
public class App extends Application {
    public static App instance;
    /** Set once storage access is granted. */
    public boolean storagePermissionGranted;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityStack());
        new StartupWarning();
    }

    /** Start-up work that waits for an activity and storage access; none of the app's needs it yet. */
    public void initialize(Activity activity, boolean storage, boolean force) {
    }
}
