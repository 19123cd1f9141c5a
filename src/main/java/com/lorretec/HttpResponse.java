package com.lorretec;

/** An HTTP answer: the status code (0 when none came) and the body text (else the error). */
public class HttpResponse {
    public int code;
    public Object body;
}
