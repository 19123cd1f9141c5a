package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** Stands in for LoadSir's Callback (com.kingja.loadsir): one state shown over a view. */
public abstract class Callback {
    public abstract View onCreateView(Context context);

    /** true when a tap on this state is handled here and does not reload. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
