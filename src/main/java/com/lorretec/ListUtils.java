package com.lorretec;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    /** The first n items, as a new list. */
    public static <T> List<T> take(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }
}
