package com.lorretec;

import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/** Items shown as text in a TvRecyclerView; a focused item tells the list. */
public class TextListAdapter extends QuickAdapter<Object> {
    public TextListAdapter() {
        super(android.R.layout.simple_list_item_1, null);
    }

    @Override
    protected void convert(ItemViewHolder holder, Object item) {
        ((TextView) holder.itemView).setText(String.valueOf(item));
        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> ((TvRecyclerView) view.getParent()).onFocusChange(view, hasFocus));
    }

    public void refresh(List items) {
        setNewData(items);
    }

    /** A vertical TvRecyclerView showing this adapter. */
    public TvRecyclerView newList(android.content.Context context) {
        TvRecyclerView list = new TvRecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        list.setAdapter(this);
        return list;
    }
}
