/*
 * An empty final class with no members.
 */
package com.lorretec;

public final class LazyHolder {
}
