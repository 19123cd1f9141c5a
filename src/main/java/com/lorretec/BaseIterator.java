package com.lorretec;

import java.util.Iterator;

/**
 * An iterator that cannot remove: remove() throws UnsupportedOperationException.
 */
public abstract class BaseIterator implements Iterator {
}
