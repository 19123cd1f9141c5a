package com.lorretec;

public abstract class CharTables {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
}
