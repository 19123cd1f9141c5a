/*
 * A dialog that shows a titled, selectable list. The constructor picks the layout, and the
 * two-argument form also sets isLarge, which is passed to each adapter. setTip sets the title,
 * adjustWidth fixes the root width, and setItems builds a new adapter from the data, marks the
 * selected index and scrolls to it.
 */
package com.lorretec;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectDialog extends BaseDialog {
    public boolean isLarge = false;
    public SelectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select);
    }

    public SelectDialog(Context context, int type) {
        super(context);
        isLarge = true;
        setContentView(R.layout.dialog_select2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the root's layout params with a fixed width of 620, converted by
     * AutoSizeUtils.mm2px, and a wrap-content height.
     */
    public final void adjustWidth() {
        FrameLayout rootLayout = findViewById(R.id.rootLayout);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            AutoSizeUtils.mm2px(App.getInstance(), 620), // 新宽度
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(layoutParams);
    }

    public final void setTip(String tip) {
        ((TextView) findViewById(R.id.title)).setText(tip);
    }

    /**
     * A new adapter is filled and notified before it is attached, so each call replaces the
     * previous list entirely.
     */
    public final <T> void setItems(SelectListener callback, DiffUtil.ItemCallback<T> diffCallback, List<T> data, int select) {
        SelectAdapter<T> adapter = new SelectAdapter<>(callback, diffCallback, isLarge);
        ArrayList<T> items = adapter.items;
        items.clear();
        items.addAll(data);
        adapter.selectedIndex = select;
        adapter.notifyDataSetChanged();
        TvRecyclerView tvRecyclerView = findViewById(R.id.list);
        tvRecyclerView.setAdapter(adapter);
        tvRecyclerView.setSelectedPosition(select);
        // The scroll is posted so it runs after the list lays out; no scroll is issued for -1 or
        // 0.
        if (select != -1 && select != 0) {
            tvRecyclerView.post(new ScrollToPositionTask(tvRecyclerView, select));
        }
    }
}
