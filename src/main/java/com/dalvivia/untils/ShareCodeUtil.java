package com.dalvivia.untils;

/**
 * A share code is an app id written in base 36 (digits, then letters).
 */
public class ShareCodeUtil {

    public static long codeToId(String code) {
        return Long.parseLong(code.toLowerCase(), 36);
    }
}
