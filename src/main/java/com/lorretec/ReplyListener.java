/*
 * Marker interface adding nothing beyond BaseListener.
 */
package com.lorretec;

public interface ReplyListener extends BaseListener {
}
