package com.lorretec;

import java.util.List;

/**
 * The settings dialogs' item callbacks; role picks the setting: 3 the player type (items are
 * positions in extra, the player types), 4 the render mode. owner is the listener that opened the
 * dialog. A choice is stored and the video plays again with it.
 */
public final class SelectCallback implements SelectListener {
    public final int role;
    public final Object owner;
    public final Object extra;

    public SelectCallback(int role, Object owner, Object extra) {
        this.role = role;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onItemClick(int position, Object item) {
        PlayerHost host;
        switch (role) {
            case 3:
                Prefs.putInt("play_type", ((List<Integer>) extra).get((Integer) item));
                host = ((PlayerTypeClickListener) owner).host;
                break;
            default:
                Prefs.putInt("play_render", (Integer) item);
                host = ((RenderModeClickListener) owner).host;
                break;
        }
        host.videoView.play(host.videoView.url);
    }

    @Override
    public String getDisplay(Object item) {
        switch (role) {
            case 3:
                return PlayerHelper.getPlayerName(((List<Integer>) extra).get((Integer) item));
            default:
                return (Integer) item == 0 ? "TextureView" : "SurfaceView";
        }
    }
}
