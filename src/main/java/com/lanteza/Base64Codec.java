/*
 * Wraps Android's Base64: decode reads DEFAULT-flag input and turns a malformed-input
 * IllegalArgumentException into a checked IOException, and encode writes without line breaks.
 */
package com.lanteza;

import android.util.Base64;

import java.io.IOException;

public class Base64Codec {

    public static byte[] decode(String value) throws IOException {
        try {
            return Base64.decode(value, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
