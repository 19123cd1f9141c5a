package com.lorretec;

import java.io.Serializable;

/**
 * A key map that cannot change; of() gives the shared empty one.
 */
public final class ImmutableKeyMap implements Serializable {
    private static final ImmutableKeyMap EMPTY = new ImmutableKeyMap();

    public static ImmutableKeyMap of() {
        return EMPTY;
    }
}
