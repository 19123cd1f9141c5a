/*
 * Two plain enum constants, ascii and utf, with no data attached.
 */
package com.lorretec;

public enum TextEncoding {
    ascii, utf
}
