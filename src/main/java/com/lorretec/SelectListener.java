package com.lorretec;

/** A select dialog's items: how each is shown and what choosing one does. */
public interface SelectListener {
    void onItemClick(int position, Object item);

    String getDisplay(Object item);
}
