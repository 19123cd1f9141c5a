package com.lorretec;

import java.lang.ref.ReferenceQueue;

/**
 * A reference to a map value that knows the entry holding it.
 */
public interface EntryReference {
    EntryReference copyWith(ReferenceQueue referenceQueue, InternalMapEntry newEntry);

    MapEntry getEntry();
}
