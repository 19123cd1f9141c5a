package com.lorretec;

/** An entry filed by kind: addEntry puts kind 0 in one slot and the rest in another. */
public final class SlotEntry {
    public final int kind;

    public SlotEntry(int kind) {
        this.kind = kind;
    }
}
