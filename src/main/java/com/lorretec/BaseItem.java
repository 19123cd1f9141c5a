/*
 * An empty abstract base that declares no members.
 */
package com.lorretec;

public abstract class BaseItem {
}
