/*
 * An unchecked exception type with no message or fields of its own.
 */
package com.lorretec;

public final class UnexpectedBranchException extends RuntimeException {
}
