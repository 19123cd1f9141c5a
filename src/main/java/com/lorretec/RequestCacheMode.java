package com.lorretec;

public enum RequestCacheMode {
    /** A stored answer is used while fresh; else the request goes out and its answer is stored. */
    IF_NONE_CACHE_REQUEST
}
