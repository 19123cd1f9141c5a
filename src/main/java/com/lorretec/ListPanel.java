package com.lorretec;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The sources beside the results. Touching a source clears the results and asks for that
 * source's on the event bus (RefreshEvent 5); a focused item grows.
 */
public class ListPanel extends LinearLayout {
    public final TextList.ItemsAdapter sourceAdapter;
    public final TextList.ItemsAdapter resultAdapter;

    public ListPanel(Context context) {
        super(context);
        MultiPurposeCallback callback = new MultiPurposeCallback(this, 18);
        TextList sources = new TextList(context);
        TextList results = new TextList(context);
        sourceAdapter = sources.listAdapter;
        resultAdapter = results.listAdapter;
        sourceAdapter.setOnItemClickListener(callback);
        for (TextList list : new TextList[]{sources, results}) {
            list.setOnItemListener(callback);
            addView(list, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
