package com.lorretec;

/**
 * TextEncoding 枚举到 switch 分支序号的映射
 */
public abstract class TextEncodingSwitchMap {
    /**
     * Indexed by ordinal; unmapped constants stay 0, and the catches tolerate constants missing at
     * runtime.
     */
    public static final int[] $SwitchMap$com$androidx$TextEncoding = new int[TextEncoding.values().length];

    static {
        try {
            $SwitchMap$com$androidx$TextEncoding[TextEncoding.ascii.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$androidx$TextEncoding[TextEncoding.utf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
