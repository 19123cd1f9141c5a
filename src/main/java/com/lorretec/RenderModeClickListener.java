/*
 * On click, opens a SelectDialog that lists render types 0 and 1. The dialog gets the stored
 * "play_render" value, which is 1 when unset, an ItemDiff, and a SelectCallback built from 4 and
 * this listener.
 */
package com.lorretec;

import android.view.View;

import java.util.ArrayList;

public final class RenderModeClickListener implements View.OnClickListener {
    public final PlayerHost host;

    public RenderModeClickListener(PlayerHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        RecyclerUtils.onViewClick(view);
        int currentRenderType = Prefs.getInt("play_render", 1);
        ArrayList items = new ArrayList();
        items.add(0);
        items.add(1);
        SelectDialog selectDialog = new SelectDialog(host.activity);
        selectDialog.setTip("请选择默认渲染方式");
        selectDialog.setItems(new SelectCallback(4, this, null), new ItemDiff(), items, currentRenderType);
        selectDialog.show();
    }
}
