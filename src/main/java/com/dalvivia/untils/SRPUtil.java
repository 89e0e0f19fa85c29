package com.dalvivia.untils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Helpers of the SRP exchange in TtaiSrp: the digest, Base64 input and the random source.
 */
public class SRPUtil {
    public static final SecureRandom RNG = new SecureRandom();

    /**
     * SHA-1, so a digest is 20 bytes long.
     */
    public static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64 text to bytes; the padding may be left out.
     */
    public static byte[] fromb64(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }

    /**
     * The first length bytes of b1 XOR b2.
     */
    public static byte[] xor(byte[] b1, byte[] b2, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (b1[i] ^ b2[i]);
        }
        return result;
    }
}
