package com.lorretec;

import java.util.ArrayList;

/** Hears a list load: the list shown, and whether it replaced the whole list. */
public interface OnListDataListener {
    void onLoaded(ArrayList list, boolean flag);

    void onLoadFailed(ArrayList list, boolean flag);
}
