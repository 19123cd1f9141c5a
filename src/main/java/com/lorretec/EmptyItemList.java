/*
 * One shared empty list; it cannot be added to or changed.
 */
package com.lorretec;

import java.util.Collections;
import java.util.List;

public final class EmptyItemList {
    public static final List<Object> INSTANCE = Collections.emptyList();
}
