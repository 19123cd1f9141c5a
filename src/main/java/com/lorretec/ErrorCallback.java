/*
 * The same centred text page, with its failure text set in the constructor.
 */
package com.lorretec;

public class ErrorCallback extends EmptyCallback {
    public ErrorCallback() {
        text = "加载失败，点击重试";
    }
}
