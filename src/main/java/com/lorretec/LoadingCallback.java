/*
 * A LoadSir page that shows a spinner. Returning true from onReloadEvent tells LoadSir the tap is
 * handled here, so no reload starts.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    public View onCreateView(Context context) {
        return new ProgressBar(context);
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
