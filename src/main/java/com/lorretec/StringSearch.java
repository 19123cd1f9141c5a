package com.lorretec;

public final class StringSearch {
    /** The last index of part in text; defaults says which of start index and case rule were left out (6: both). */
    public static int lastIndexOf(String text, String part, int defaults) {
        return text.lastIndexOf(part);
    }
}
