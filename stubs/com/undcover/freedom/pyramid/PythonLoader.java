package com.undcover.freedom.pyramid;

import android.app.Application;

/** Stands in for the Python source loader (pyramid): it only keeps the application it is given. */
public class PythonLoader {
    private static final PythonLoader instance = new PythonLoader();
    public Application application;

    public static PythonLoader getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
