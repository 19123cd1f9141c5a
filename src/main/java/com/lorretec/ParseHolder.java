package com.lorretec;

import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page's parse request for host, a PlayActivity. The JSON answer's "header" (with its
 * User-Agent) goes with the WebView's requests; a "jxFrom" is toasted and the "url" sniffed.
 */
public class ParseHolder implements HttpRequest.Callback {
    public final Object host;

    public ParseHolder(Object host) {
        this.host = host;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        PlayActivity activity = (PlayActivity) host;
        // An answer after the parse was stopped is dropped
        if (activity.parseHolder != this) return;
        try {
            JSONObject json = new JSONObject((String) response.body);
            activity.webHeaders = new Gson().fromJson(String.valueOf(json.optJSONObject("header")), Map.class);
            if (activity.webHeaders != null) activity.webUserAgent = activity.webHeaders.get("User-Agent");
            if (json.has("jxFrom")) new ParseResultRunnable(this, json, 1).run();
            new ParseResultRunnable(this, json, 0).run();
        } catch (JSONException e) {
            onError(response);
        }
    }

    @Override
    public void onError(HttpResponse response) {
        ((PlayActivity) host).showTip("解析失败", false, true);
    }
}
