/*
 * Base of fragments that name their layout through getLayoutId. onCreateView stores the context,
 * inflates the layout into rootView, then calls initialize, so findViewById works from initialize
 * onward.
 */
package com.lorretec;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

public abstract class BaseFragment extends Fragment {
    public LoadService mLoadService;
    public Context mContext;
    private View rootView;

    public abstract int getLayoutId();

    public abstract void initialize();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        rootView = inflater.inflate(getLayoutId(), container, false);
        initialize();
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /** Screens narrower than 16:9 are laid out by their width. */
    public boolean isBaseOnWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The ratio test is cross-multiplied: 1440x1080 gives 12960 < 17280, true, while 1920x1080
        // gives 17280 < 17280, false.
        return metrics.widthPixels * 9 < metrics.heightPixels * 16;
    }
}
