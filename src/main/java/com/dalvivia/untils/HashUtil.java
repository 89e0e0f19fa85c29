/*
 * Turns text into a lowercase hex digest of its UTF-8 bytes; MD5, and SHA-256 for Constant, both
 * go through digestHex.
 */
package com.dalvivia.untils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of str.
     */
    public static String getMD5Str(String str) {
        return digestHex("MD5", str);
    }

    static String digestHex(String algorithm, String str) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so MD5 yields 32 chars and SHA-256 yields 64.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
