/*
 * Reads a Base64 ciphertext from SharedPreferences and decrypts it with a key built from another
 * stored preference value. loadSecret is the only public method; decrypt rebuilds the key through
 * buildKey and readStoredKey on each call. An empty or missing ciphertext gives an empty string,
 * and any failure during decryption gives null.
 */
package com.lanteza;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.constraintlayout.widget.R$1;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecretStore {

    /**
     * Pads the stored value with the digits 0, 1, 2 and so on until it has at least 16 characters,
     * so a 13-character value gains "012". Only the first 16 characters are then used, passed to
     * the format string as blocks four, two, one and three.
     */
    private static SecretKeySpec buildKey(Context context) {
        String storedKey = readStoredKey(context);
        int counter = 0;
        // Pad the stored key with increasing digits up to 16 characters
        while (storedKey.length() < 16) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(storedKey);
            stringBuilder.append(counter);
            storedKey = stringBuilder.toString();
            counter++;
        }
        String format = R$1.startsWith(125, "");
        Object[] parts = new Object[4];
        parts[0] = storedKey.substring(12, 16);
        parts[1] = storedKey.substring(4, 8);
        parts[2] = storedKey.substring(0, 4);
        parts[3] = storedKey.substring(8, 12);
        String key = String.format(format, parts);
        return new SecretKeySpec(key.getBytes(), StringDecoder.copyValueOf("", 315));
    }

    private static String decrypt(String str, Context context) {
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        try {
            Cipher instance = Cipher.getInstance(StringDecoder.copyValueOf("", 163));
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, buildKey(context));
            // Base64 flag 0 is Base64.DEFAULT; the plaintext bytes are turned into a String using
            // the charset name returned by R$1.startsWith.
            return new String(instance.doFinal(Base64.decode(str.getBytes(), 0)), R$1.startsWith(4, ""));
        } catch (Exception e) {
            R$1.startsWith(160, "");
            StringDecoder.copyValueOf("", 81);
            return null;
        }
    }

    private static String readStoredKey(Context context) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; a missing entry gives the empty default.
            return context.getSharedPreferences(R$1.startsWith(1107, ""), 0).getString(R$1.startsWith(-54, ""), "");
        } catch (RenderException2 f) {
            return null;
        }
    }

    public static String loadSecret(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(R$1.startsWith(3, ""), 0);
        String str2 = "";
        return decrypt(sharedPreferences.getString(StringDecoder.copyValueOf(str2, 777), str2), context);
    }
}
