package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import com.lorretec.DanmakuDrawHandler;

/**
 * Stands in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): draws nothing. prepare
 * gives it its draw handler, seekTo(long) sets the danmaku clock to a playback position,
 * danmakuVisible and cleared are the flags its caller sets on showing or hiding danmaku.
 */
public class DanmakuView extends View {
    public DanmakuDrawHandler drawHandler;
    public boolean danmakuVisible;
    public boolean cleared;

    public DanmakuView(Context context) {
        super(context);
    }

    public void prepare() {
        drawHandler = new DanmakuDrawHandler(this);
    }

    public void seekTo(long position) {
        drawHandler.time = position;
    }
}
