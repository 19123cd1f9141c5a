/*
 * Makes cache keys by hashing a string's UTF-8 bytes with MD5 and printing the result as hex.
 */
package com.lorretec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Cache keys: a text's MD5 in hex. */
public final class KeyHasher {
    public static String hash(String text) {
        try {
            // Signum 1 keeps the digest positive, and %032x pads it with leading zeros, so every
            // key is 32 hex characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
