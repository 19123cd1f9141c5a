/*
 * Declares no members; it only names a type.
 */
package com.lorretec;

public final class SharedState {
}
