/*
 * A LoadSir page that shows the text field centred. A subclass sets text in its constructor,
 * before onCreateView builds the view.
 */
package com.lorretec;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    public String text = "暂无内容";

    @Override
    public View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
