/*
 * A single callback for a clicked view and its position in a list.
 */
package com.lorretec;

import android.view.View;

public interface ItemSelectionListener {
    void onItemClick(View view, int position);
}
