/*
 * Iterates over the values of a SourceMap's map by wrapping an entry-set iterator and returning
 * only the value of each entry.
 */
package com.lorretec;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends BaseIterator {
    public final Iterator entries;

    public ValueIterator(SourceMap hashMap) {
        this.entries = hashMap.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.entries.next()).getValue();
    }
}
