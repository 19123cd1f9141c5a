package com.lorretec;

/** Makes the targets images are loaded into. */
public interface TargetFactory {
}
