package com.github.tvbox.osc.base;

import android.app.Application;

import com.lorretec.ActivityStack;

/**
 * The application: the one place the rest of the code reaches the app context through.
 */
public class App extends Application {
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityStack());
    }
}
