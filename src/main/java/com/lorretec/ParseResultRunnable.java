package com.lorretec;

import android.widget.Toast;

import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.json.JSONObject;

public final class ParseResultRunnable implements Runnable {
    public final int caseId;
    public final ParseHolder holder;
    public final JSONObject jsonObject;

    public ParseResultRunnable(ParseHolder holder, JSONObject obj, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
        this.jsonObject = obj;
    }

    @Override
    public final void run() {
        int e = this.caseId;
        ParseHolder parseHolder = this.holder;
        JSONObject obj = this.jsonObject;
        // Case 0 starts sniffing the parsed url; any other caseId only shows a toast naming the
        // parse source.
        switch (e) {
            case 0:
                // A missing "url" becomes an empty string before normalizing.
                String url = UrlUtils.normalize(obj.optString("url", ""));
                Object obj2 = parseHolder.host;
                PlayActivity playActivity = (PlayActivity) obj2;
                // The current parse and playback stop before sniffing starts with the new url.
                playActivity.stopCurrentParse();
                PlayActivity playActivity2 = (PlayActivity) obj2;
                playActivity2.showTip("正在嗅探播放地址", true, false);
                playActivity2.stopPlayback();
                ((PlayActivity) obj2).startSniff(url);
                return;
            default:
                PlayActivity playActivity3 = ((PlayActivity) parseHolder.host);
                // A missing "jxFrom" shows as an empty string.
                Toast.makeText(playActivity3.mContext, "解析来自:" + obj.optString("jxFrom"), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
