package com.lorretec;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    public View onCreateView(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("暂无内容");
        return text;
    }
}
