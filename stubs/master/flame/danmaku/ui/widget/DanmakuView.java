package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import com.lorretec.DanmakuDrawHandler;

/**
 * Stands in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): draws nothing. prepare
 * gives it its draw handler (OooO0oO), OooO(long) sets the danmaku clock to a playback position,
 * OooOO0O and OooOOO are the flags its caller sets on showing or hiding danmaku.
 */
public class DanmakuView extends View {
    public DanmakuDrawHandler OooO0oO;
    public boolean OooOO0O;
    public boolean OooOOO;

    public DanmakuView(Context context) {
        super(context);
    }

    public void prepare() {
        OooO0oO = new DanmakuDrawHandler(this);
    }

    public void OooO(long position) {
        OooO0oO.time = position;
    }
}
