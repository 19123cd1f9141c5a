package com.lorretec;

import androidx.recyclerview.widget.DiffUtil;

/** A select dialog's items are the same when equal (Integer items, or the same track). */
public class ItemDiff<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
