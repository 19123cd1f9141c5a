/*
 * An empty type; EntryReference.getEntry returns one and InternalMapEntry extends it.
 */
package com.lorretec;

public interface MapEntry {
}
