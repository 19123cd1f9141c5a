package com.lorretec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Takes a drive's api/fs/get answer: its raw_url, or "不能获取该视频地址", reaches the callback (which
 * may be null). source says who asked: 0 a drive file, 1 a VodInfo; both are answered alike.
 */
public final class DrivePlayResponseCallback implements HttpRequest.Callback {
    private final PlayUrlCallback callback;

    public DrivePlayResponseCallback(PlayUrlCallback callback, int source) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (callback == null) return;
        try {
            JsonObject answer = JsonParser.parseString((String) response.body).getAsJsonObject();
            if (answer.get("code").getAsInt() == 200) {
                callback.onUrlReady(answer.getAsJsonObject("data").get("raw_url").getAsString());
                return;
            }
        } catch (RuntimeException e) {
            // not the API's answer
        }
        onError(response);
    }

    @Override
    public void onError(HttpResponse response) {
        if (callback != null) callback.onError("不能获取该视频地址");
    }
}
