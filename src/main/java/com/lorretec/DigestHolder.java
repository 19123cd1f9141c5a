/*
 * Wraps one MessageDigest so a pool can hand it out and take it back.
 */
package com.lorretec;

import java.security.MessageDigest;

/** A pooled message digest. */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
