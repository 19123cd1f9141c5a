/*
 * Sends its JSON body as a POST through HttpRequest's background thread, or serves a stored answer
 * instead. cacheTime, cacheMode and cacheKey are set by chained calls before execute; any non-null
 * cacheMode turns caching on.
 */
package com.lorretec;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * A POST of a JSON body. With a cache mode, an answer stored under cacheKey less than cacheTime ms
 * ago is handed on instead of asking again; a new answer is stored.
 */
public class JsonPostRequest extends HttpRequest {
    /**
     * Shared by every instance: each key maps to {time stored in ms, response}.
     */
    private static final HashMap<String, Object[]> cache = new HashMap<>();
    private long cacheTime;
    private RequestCacheMode cacheMode;
    private String cacheKey;
    private String json = "{}";

    public JsonPostRequest(String url) {
        super(url);
    }

    public JsonPostRequest cacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    public JsonPostRequest cacheMode(RequestCacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public JsonPostRequest cacheKey(String key) {
        cacheKey = key;
        return this;
    }

    public void upJson(JSONObject body) {
        json = body.toString();
    }

    @Override
    protected HttpURLConnection connect() throws IOException {
        HttpURLConnection connection = super.connect();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        // The body is written inside connect, so it has been sent before the base execute reads
        // the status code.
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return connection;
    }

    @Override
    public void execute(Callback callback) {
        // Without a cache mode the cache is neither read nor written. Example: with cacheTime
        // 60000, an answer stored 30 s ago is reused and one stored 90 s ago is requested again;
        // with cacheTime left at 0, nothing is reused.
        Object[] stored = cacheMode == null ? null : cache.get(cacheKey);
        if (stored != null && System.currentTimeMillis() - (long) stored[0] < cacheTime) {
            // Posted to the main thread so a cached answer arrives on the same thread as a fresh
            // one.
            MainThread.handler.post(() -> callback.onSuccess((HttpResponse) stored[1]));
            return;
        }
        super.execute(new Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // Only successful answers are stored; errors are passed on and nothing is stored.
                if (cacheMode != null) cache.put(cacheKey, new Object[]{System.currentTimeMillis(), response});
                callback.onSuccess(response);
            }

            @Override
            public void onError(HttpResponse response) {
                callback.onError(response);
            }
        });
    }
}
