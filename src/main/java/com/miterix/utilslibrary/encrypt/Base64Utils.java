/*
 * Wraps Android's Base64: encoding without line breaks, decoding with DEFAULT flags, and malformed
 * input throws IllegalArgumentException.
 */
package com.miterix.utilslibrary.encrypt;

import android.util.Base64;

public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Standard Base64 on one line.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
