/*
 * Opens a dialog to choose the default player type when the view is clicked. It preselects the
 * type stored under play_type, or 2 when that preference is unset.
 */
package com.lorretec;

import android.view.View;

import java.util.ArrayList;

public final class PlayerTypeClickListener implements View.OnClickListener {
    public final PlayerHost host;

    public PlayerTypeClickListener(PlayerHost playerHost) {
        this.host = playerHost;
    }

    @Override
    public final void onClick(View view) {
        RecyclerUtils.onViewClick(view);
        int playType = Prefs.getInt("play_type", 2);
        ArrayList<Integer> playerTypes = PlayerHelper.getPlayerTypes();
        // The dialog items are list positions 0 to n-1, not the player type values, and
        // SelectCallback is also handed playerTypes.
        ArrayList arrayList = new ArrayList();
        int selected = 0;
        for (int index = 0; index < playerTypes.size(); index++) {
            arrayList.add(Integer.valueOf(index));
            // If the stored type is absent, selected stays 0, the first entry, and with duplicate
            // types the last match wins. For example, types [1,2,3] with play_type 2 select index
            // 1.
            if (playerTypes.get(index).intValue() == playType) {
                selected = index;
            }
        }
        SelectDialog selectDialog = new SelectDialog(this.host.activity);
        selectDialog.setTip("请选择默认播放器");
        selectDialog.setItems(new SelectCallback(3, this, playerTypes), new ItemDiff(), arrayList, selected);
        selectDialog.show();
    }
}
