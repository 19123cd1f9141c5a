/*
 * Stacks the overlay views in one FrameLayout in the order they are added, and later children draw
 * on top, so the settings panel covers the tip, the loading sign, the subtitle and the danmaku
 * layer. The settings panel starts gone; show() makes it visible and focuses its first item, and
 * hide() takes it out of layout again. SubtitleView keeps its public fields across reset(), which
 * clears only the text.
 */
package com.lorretec;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import master.flame.danmaku.ui.widget.DanmakuView;

/** The player's views over the video: danmaku, subtitles, a tip with its loading sign and the settings. */
public class PlayerController extends FrameLayout {
    public final DanmakuView danmakuView;
    public final SubtitleView subtitleView;
    public final TextView tipView;
    public final ProgressBar loadingView;
    public final SettingsView settingsView;

    public PlayerController(Context context) {
        super(context);
        // No LayoutParams are passed, so FrameLayout's defaults apply and the danmaku view fills
        // the whole area.
        addView(danmakuView = new DanmakuView(context));
        addView(subtitleView = new SubtitleView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(loadingView = new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The tip has only horizontal gravity, so it sits at the top centre rather than over the
        // centred loading sign.
        addView(tipView = new TextView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        addView(settingsView = new SettingsView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public DanmakuView getDanMakuView() {
        return danmakuView;
    }

    /** The settings, shown by the menu key: render mode, player, audio track, subtitle track. */
    public static class SettingsView extends LinearLayout {
        public SettingsView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setVisibility(GONE);
            // Item order matters: PlayerHost wires children 0 to 3 by index to render mode,
            // player, audio track and subtitle track.
            for (String name : new String[]{"渲染方式", "播放器", "音轨", "字幕"}) {
                TextView item = new TextView(context);
                item.setText(name);
                item.setFocusable(true);
                addView(item);
            }
        }

        public void show() {
            setVisibility(VISIBLE);
            // Focusing the first item lets a remote's arrow keys move through the items at once.
            getChildAt(0).requestFocus();
        }

        public void hide() {
            setVisibility(GONE);
        }
    }

    /** The subtitle line; playSubtitleCacheKey names the played item's stored subtitle choice. */
    public static class SubtitleView extends TextView {
        public boolean isInternal;
        public String playSubtitleCacheKey;

        public SubtitleView(Context context) {
            super(context);
        }

        public void reset() {
            // Clears only the shown line; isInternal and playSubtitleCacheKey keep their values.
            setText("");
        }

        public String getPlaySubtitleCacheKey() {
            return playSubtitleCacheKey;
        }
    }
}
