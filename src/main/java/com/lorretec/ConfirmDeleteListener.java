/*
 * Bound to one row position of the source dialog's adapter. On confirm it removes that item from
 * the adapter's list and reports the removal, so only that row changes. Cancelling or dismissing
 * leaves the list as it is.
 */
package com.lorretec;

/** Removes the source dialog's row once the deletion is confirmed. */
public final class ConfirmDeleteListener implements DialogActionListener {
    public final SourceSwitchDialog owner;
    public final int position;

    public ConfirmDeleteListener(SourceSwitchDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        // The item is removed before the notify so the adapter's count already matches what it
        // reports.
        owner.getSourceAdapter().items.remove(position);
        owner.getSourceAdapter().notifyItemRemoved(position);
    }

    @Override
    public void onDismiss() {
    }
}
