package com.github.tvbox.osc.bean;

/** A source house, or one of its lines: a name and the address it is at. */
public class MoreSourceBean {
    public String name;
    public String url;
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
