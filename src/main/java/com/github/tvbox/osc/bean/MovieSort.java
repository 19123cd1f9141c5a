/*
 * Gson maps the catalogue's class answer onto these fields; the SerializedName annotations rename
 * the JSON keys class, type_id and type_name to sortList, id and name.
 */
package com.github.tvbox.osc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The catalogue's categories (its ?ac=class answer). */
public class MovieSort {
    @SerializedName("class")
    public List<SortData> sortList = new ArrayList<>();

    public static class SortData {
        @SerializedName("type_id")
        public String id;
        @SerializedName("type_name")
        public String name;
    }
}
