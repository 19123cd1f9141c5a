/*
 * A question dialog built on the dialog_confirm layout. The title and both button texts come from
 * the constructor. Each button dismisses the dialog and then tells the listener, while cancelling
 * by Back or an outside touch calls the listener's cancel.
 */
package com.lorretec;

import android.content.Context;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/** Asks a question; its buttons and cancelling tell the listener. */
public class ConfirmDialog extends BaseDialog {
    public ConfirmDialog(Context context, String title, String cancel, String confirm, DialogActionListener listener) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.title)).setText(title);
        TextView cancelView = findViewById(R.id.btnCancel);
        cancelView.setText(cancel);
        // The dialog is dismissed first, so the listener runs after it has closed; the cancel
        // button reports onDismiss, not cancel.
        cancelView.setOnClickListener(v -> {
            dismiss();
            listener.onDismiss();
        });
        TextView confirmView = findViewById(R.id.btnConfirm);
        confirmView.setText(confirm);
        confirmView.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        // Only cancelling, such as Back or an outside touch, reports cancel.
        setOnCancelListener(d -> listener.cancel());
    }
}
