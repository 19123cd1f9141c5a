/*
 * Weak reference to a value that keeps a strong link to its map entry, registered on a queue so a
 * cleared reference still leads back to that entry.
 */
package com.lorretec;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryReference extends WeakReference implements EntryReference {
    public final MapEntry entry;

    public WeakEntryReference(ReferenceQueue referenceQueue, Object obj, MapEntry entry) {
        super(obj, referenceQueue);
        this.entry = entry;
    }

    @Override
    public final EntryReference copyWith(ReferenceQueue referenceQueue, InternalMapEntry newEntry) {
        // The copy wraps the current referent, which is null if it has already been collected, for
        // the new entry.
        return new WeakEntryReference(referenceQueue, get(), newEntry);
    }

    @Override
    public final MapEntry getEntry() {
        return this.entry;
    }
}
