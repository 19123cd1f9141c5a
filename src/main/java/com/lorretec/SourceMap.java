/*
 * Holds one public raw HashMap with no key or value types.
 */
package com.lorretec;

import java.util.HashMap;

public final class SourceMap {
    public final HashMap map = new HashMap();
}
