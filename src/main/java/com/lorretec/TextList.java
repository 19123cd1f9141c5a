/*
 * A TvRecyclerView with a vertical LinearLayoutManager and one adapter that shows each item in the
 * platform's one-line list row. Each bound row is made focusable and reports focus changes to the
 * list itself. refresh swaps in a whole new item list.
 */
package com.lorretec;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/** A vertical list of items shown as text; a focused item tells the list. */
public class TextList extends TvRecyclerView {
    public final ItemsAdapter listAdapter = new ItemsAdapter();

    public TextList(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(listAdapter);
    }

    public class ItemsAdapter extends QuickAdapter<Object> {
        ItemsAdapter() {
            // The adapter starts with no data; items arrive only through refresh.
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(ItemViewHolder holder, Object item) {
            ((TextView) holder.itemView).setText(String.valueOf(item));
            // String.valueOf shows a null item as the text "null" instead of throwing.
            holder.itemView.setFocusable(true);
            holder.itemView.setOnFocusChangeListener(TextList.this);
        }

        public void refresh(List items) {
            setNewData(items);
        }
    }
}
