/*
 * A MapEntry subtype with no added members; EntryReference.copyWith takes one.
 */
package com.lorretec;

public interface InternalMapEntry extends MapEntry {
}
