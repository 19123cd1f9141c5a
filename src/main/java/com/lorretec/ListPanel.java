package com.lorretec;

import android.content.Context;
import android.widget.LinearLayout;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The sources beside the results. Touching a source clears the results and asks for that
 * source's on the event bus (RefreshEvent 5); a focused item grows.
 */
public class ListPanel extends LinearLayout {
    public final TextListAdapter sourceAdapter = new TextListAdapter();
    public final TextListAdapter resultAdapter = new TextListAdapter();

    public ListPanel(Context context) {
        super(context);
        MultiPurposeCallback callback = new MultiPurposeCallback(this, 18);
        sourceAdapter.setOnItemClickListener(callback);
        for (TextListAdapter adapter : new TextListAdapter[]{sourceAdapter, resultAdapter}) {
            TvRecyclerView list = adapter.newList(context);
            list.setOnItemListener(callback);
            addView(list, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
