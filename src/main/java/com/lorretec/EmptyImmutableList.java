/*
 * Empty list backed by an empty key map and a count of zero, shared through the static INSTANCE.
 */
package com.lorretec;

/**
 * 空集合,实现单例模式
 */
public final class EmptyImmutableList extends ImmutableMultiList {
    static final EmptyImmutableList INSTANCE = new EmptyImmutableList();

    public EmptyImmutableList() {
        super(ImmutableKeyMap.of(), 0);
    }

    /**
     * Deserialized copies resolve back to the shared INSTANCE.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    private static final long serialVersionUID = 0;
}
