/*
 * Wraps a SecureStore so that failures become null: each method makes one delegate call and
 * returns null if ApiCallThrowable is thrown.
 */
package com.lanteza;

public class SafeStringCodec {
    /**
     * Public and mutable, so callers may replace the store after construction.
     */
    public SecureStore delegate;

    public SafeStringCodec(SecureStore delegate) {
        this.delegate = delegate;
    }

    public String decode(String originalEncryptedValue) {
        try {
            // decode returns whatever the delegate's encryptValue gives for its argument.
            String rawValue = delegate.encryptValue(originalEncryptedValue);
            return rawValue;
        } catch (ApiCallThrowable e) {
            return null;
        }
    }

    public String encode(String rawValue) {
        try {
            // encode returns whatever the delegate's decryptValue gives for its argument.
            String originalEncryptedValue = delegate.decryptValue(rawValue);
            return originalEncryptedValue;
        } catch (ApiCallThrowable e) {
            return null;
        }
    }

    public String[] decodeAll(String[] encryptedValues) {
        try {
            // The whole array fails together: one ApiCallThrowable yields null, not a partial
            // result.
            String[] rawValues = delegate.decryptAll(encryptedValues);
            return rawValues;
        } catch (ApiCallThrowable e) {
            return null;
        }
    }
}
