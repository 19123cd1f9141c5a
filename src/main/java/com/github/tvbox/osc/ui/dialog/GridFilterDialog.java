/*
 * A dialog with only BaseDialog's behaviour; it adds nothing of its own.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.lorretec.BaseDialog;

public class GridFilterDialog extends BaseDialog {
    public GridFilterDialog(Context context) {
        super(context);
    }
}
