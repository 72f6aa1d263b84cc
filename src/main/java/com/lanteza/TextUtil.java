/*
 * Null-safe emptiness check: null or zero-length text counts as empty, and a TextAccessException
 * while reading the length yields false.
 */
package com.lanteza;

public class TextUtil {

    public static boolean isEmpty(CharSequence str) {
        if (str == null) return true;
        int length;
        try {
            length = str.length();
        } catch (TextAccessException e) {
            return false;
        }
        return length == 0;
    }
}
