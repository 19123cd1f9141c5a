/*
 * Acts on a parse result held as JSON inside the hosting PlayActivity. With caseId 0, it stops the
 * current parse, shows a sniffing tip, stops playback and starts sniffing the normalized "url"
 * value. Any other caseId shows a short toast with the "jxFrom" field.
 */
package com.lorretec;

import android.widget.Toast;

import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.json.JSONObject;

public final class ParseResultRunnable implements Runnable {
    public final int caseId;
    public final ParseHolder holder;
    public final JSONObject jsonObject;

    public ParseResultRunnable(ParseHolder holder, JSONObject jsonObject, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
        this.jsonObject = jsonObject;
    }

    @Override
    public final void run() {
        JSONObject obj = this.jsonObject;
        switch (this.caseId) {
            case 0:
                // A missing "url" becomes an empty string before it is normalized.
                String url = UrlUtils.normalize(obj.optString("url", ""));
                // The holder's host must be a PlayActivity, or this cast throws
                // ClassCastException.
                PlayActivity playActivity = (PlayActivity) this.holder.host;
                playActivity.stopCurrentParse();
                playActivity.showTip("正在嗅探播放地址", true, false);
                playActivity.stopPlayback();
                playActivity.startSniff(url);
                return;
            default:
                // A missing "jxFrom" shows as an empty string.
                Toast.makeText(((PlayActivity) this.holder.host).mContext, "解析来自:" + obj.optString("jxFrom"), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
