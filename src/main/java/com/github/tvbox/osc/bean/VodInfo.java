package com.github.tvbox.osc.bean;

/** A video to play: id is its path on the drive at driveUrl. */
public class VodInfo {
    public String id;
    public String driveUrl;
}
