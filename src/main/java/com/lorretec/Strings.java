package com.lorretec;

public final class Strings {
    /** The parts joined as they are. */
    public static String combine(String first, String second) {
        return first + second;
    }
}
