/*
 * Hears a click on a QuickAdapter item, with the adapter, the item view and its position.
 */
package com.lorretec;

import android.view.View;

public interface AdapterItemClickListener {
    void onAdapterItemClick(QuickAdapter adapter, View view, int position);
}
