/*
 * Maps TextEncoding ordinals to switch case numbers: ascii gives 1, utf gives 2, and any other
 * constant gives 0.
 */
package com.lorretec;

/**
 * TextEncoding 枚举到 switch 分支序号的映射
 */
public abstract class TextEncodingSwitchMap {
    public static final int[] CASE_BY_ORDINAL = new int[TextEncoding.values().length];

    static {
        // A constant that is missing throws NoSuchFieldError, which is caught here, so its slot
        // stays 0.
        try {
            CASE_BY_ORDINAL[TextEncoding.ascii.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[TextEncoding.utf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
