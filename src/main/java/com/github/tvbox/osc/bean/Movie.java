package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/** A catalogue answer: a page of videos (?ac=list) or their details (?ac=detail). */
public class Movie {
    public int page;
    public int pagecount;
    public List<Video> list = new ArrayList<>();

    public static class Video {
        public String vod_id;
        public String vod_name;
        public String vod_remarks;
        /** "folder": the item holds more videos, listed with t=vod_id. */
        public String vod_tag;
        public String vod_play_from;
        /** Episodes as name$url#name$url */
        public String vod_play_url;
        /** Where its danmaku is, if it has any */
        public String danmaku;
    }
}
