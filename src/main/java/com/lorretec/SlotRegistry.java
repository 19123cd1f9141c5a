package com.lorretec;

/** Marks the role that files entries into slots (addEntry). */
public interface SlotRegistry {
}
