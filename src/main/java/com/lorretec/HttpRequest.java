/*
 * Each execute starts a new thread, which opens the connection through connect, reads the status
 * and the body as UTF-8 text, and posts the outcome to the main looper. tag only keeps a value on
 * the request.
 */
package com.lorretec;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A GET request, run on a background thread; the callback hears on the main thread. A POST form
 * overrides connect.
 */
public class HttpRequest {
    public final String url;
    public Object tag;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Subclasses override this to set the method and body; the base opens a plain connection,
     * which is a GET.
     */
    protected HttpURLConnection connect() throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public void execute(Callback callback) {
        new Thread(() -> {
            HttpResponse response = new HttpResponse();
            try {
                HttpURLConnection connection = connect();
                response.code = connection.getResponseCode();
                // A status of 400 or more reads the error stream; when that stream is null the
                // body is empty.
                InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
                response.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                connection.disconnect();
            } catch (Exception e) {
                // On any failure the code stays 0, so onError receives the exception text as the
                // body.
                response.body = String.valueOf(e);
            }
            MainThread.handler.post(() -> {
                // Only a 2xx status reaches onSuccess; 3xx, 4xx, 5xx and 0 go to onError.
                if (response.code >= 200 && response.code < 300) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            });
        }).start();
    }

    public interface Callback {
        void onSuccess(HttpResponse response);

        /**
         * Callers that care only about success can keep this empty default.
         */
        default void onError(HttpResponse response) {
        }
    }
}
