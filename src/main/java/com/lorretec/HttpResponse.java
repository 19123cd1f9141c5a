package com.lorretec;

/**
 * An HTTP answer: the status code (0 when no answer came) and the body text (the error's
 * description when no answer came).
 */
public class HttpResponse {
    public int code;
    public Object body;
}
