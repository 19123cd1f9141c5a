package com.lorretec;

/** Play addresses. */
public final class UrlUtils {
    /** Trimmed; a scheme-relative address ("//host/...") gets http:. */
    public static String normalize(String url) {
        url = url.trim();
        return url.startsWith("//") ? "http:" + url : url;
    }

    /** A media file (by its extension), not a web page. */
    public static boolean isMedia(String url) {
        return url.matches("(?i)[^?#]+\\.(mp4|m3u8|mkv|flv|ts|mp3|m4a)([?#].*)?");
    }
}
