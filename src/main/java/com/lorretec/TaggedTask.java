package com.lorretec;

import com.github.tvbox.osc.player.controller.FloatVodController;

/** A runnable for an owner; role says what it does. */
public final class TaggedTask implements Runnable {
    public final Object owner;
    public final int role;

    public TaggedTask(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void run() {
        switch (role) {
            case 5:
                // the floating controller's menu, just shown, takes the focus
                ((FloatVodController) ((MultiPurposeCallback) owner).target).bottomPanel.requestFocus();
                break;
            case 15:
                // the start-up notice follows the activity on top
                Watermark.instance.show(ActivityStack.current());
                // falls through: and again a second later
            case 16:
                StartupWarning warning = (StartupWarning) owner;
                warning.handler.removeCallbacks(warning.task);
                warning.handler.postDelayed(warning.task, 1000);
                break;
        }
    }
}
