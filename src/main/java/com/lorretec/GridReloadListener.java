/*
 * Reloads the fragment's grid when LoadSir reports a tap on one of its pages, such as the error
 * page.
 */
package com.lorretec;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public final class GridReloadListener implements Callback.OnReloadListener {
    public final GridFragment fragment;

    public GridReloadListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.reloadGrid();
    }
}
