package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

/** Stands in for LoadSir's LoadService (com.kingja.loadsir): wraps its target, shows states over it. */
public class LoadService extends FrameLayout {
    final View target;
    private final Callback.OnReloadListener listener;
    private View stateView;

    LoadService(View target, Callback.OnReloadListener listener) {
        super(target.getContext());
        this.target = target;
        this.listener = listener;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(this, index, target.getLayoutParams());
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback;
        try {
            // This stub builds any Callback subclass with a no-argument constructor on demand,
            // whereas LoadSir only shows callbacks added to its builder and throws
            // IllegalArgumentException for others.
            callback = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        removeView(stateView);
        stateView = callback.onCreateView(getContext());
        stateView.setOnClickListener(v -> {
            if (!callback.onReloadEvent(getContext(), v)) listener.onReload(v);
        });
        addView(stateView);
        target.setVisibility(INVISIBLE);
    }

    public void showSuccess() {
        removeView(stateView);
        stateView = null;
        target.setVisibility(VISIBLE);
    }
}
