/*
 * Starts a StringBuilder holding a copy of text.
 */
package com.lorretec;

public final class StringUtils {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
