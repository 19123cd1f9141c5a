/*
 * One shared Watermark holds the text and style. show applies them to an activity's content root,
 * reusing a full-size centred TextView tagged with this Watermark or adding one if none is found.
 * Since the fields are read on each show, changes appear at the next call.
 */
package com.lorretec;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Text laid over an activity's whole content, one view per activity, updated when shown again. */
public final class Watermark {
    public static final Watermark instance = new Watermark();
    public String text;
    public int color;
    public float textSize;
    public float rotation;

    public static Watermark getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        // A null activity, such as when none is current, is ignored.
        if (activity == null) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Tagging the view with this object lets repeat calls find and update it instead of
        // stacking new views.
        TextView view = root.findViewWithTag(this);
        if (view == null) {
            view = new TextView(activity);
            view.setTag(this);
            view.setGravity(Gravity.CENTER);
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(textSize);
        view.setRotation(rotation);
    }
}
