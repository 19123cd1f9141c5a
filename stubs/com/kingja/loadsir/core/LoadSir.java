package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/** Stands in for LoadSir (com.kingja.loadsir): wraps a view so states can show over it. */
public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** A view registered before keeps its LoadService. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        if (target.getParent() instanceof LoadService && ((LoadService) target.getParent()).target == target) {
            return (LoadService) target.getParent();
        }
        return new LoadService(target, listener);
    }
}
