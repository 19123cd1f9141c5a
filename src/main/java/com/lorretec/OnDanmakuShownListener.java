/*
 * An interface with no methods, usable only as a type marker.
 */
package com.lorretec;

public interface OnDanmakuShownListener {
}
