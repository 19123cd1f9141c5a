package com.lorretec;

/** What a ConfirmDialog tells: cancelled (back), confirm pressed, cancel pressed. */
public interface DialogActionListener {
    void cancel();

    void onConfirm();

    void onDismiss();
}
