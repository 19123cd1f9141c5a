/*
 * Holds one mutable name field and has no behaviour.
 */
package com.lorretec;

public final class MediaRenderInfo {
    public String name;
}
