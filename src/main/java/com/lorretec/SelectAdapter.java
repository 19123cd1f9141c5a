/*
 * Takes each row's text from the listener's getDisplay and colours the row at selectedIndex. A
 * click moves that mark, rebinds every row and then tells the listener the position and item.
 */
package com.lorretec;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.github.tvbox.osc.R;

/** The select dialog's list: the listener names each item and hears the chosen one, which is marked. */
public class SelectAdapter<T> extends QuickAdapter<T> {
    /**
     * -1 marks no row.
     */
    public int selectedIndex = -1;
    private final SelectListener listener;
    private final boolean isLarge;

    public SelectAdapter(SelectListener listener, DiffUtil.ItemCallback<T> diffCallback, boolean isLarge) {
        super(R.layout.item_select, null);
        this.listener = listener;
        this.isLarge = isLarge;
        dataCallback = diffCallback;
        setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            // Every row is rebound so the old mark loses its colour.
            notifyDataSetChanged();
            listener.onItemClick(position, items.get(position));
        });
    }

    @Override
    protected void convert(ItemViewHolder holder, T item) {
        TextView view = (TextView) holder.itemView;
        view.setText(listener.getDisplay(item));
        // Size 24 applies only when isLarge; other rows keep the layout's size.
        if (isLarge) view.setTextSize(24);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The colour is set on every bind, so a recycled view never keeps an old highlight.
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView).setTextColor(position == selectedIndex ? 0xFF02F8E1 : Color.WHITE);
    }
}
