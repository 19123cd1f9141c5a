/*
 * Hears a click on a child view inside an adapter item.
 */
package com.lorretec;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(QuickAdapter adapter, View view, int position);
}
