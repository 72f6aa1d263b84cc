/*
 * BiometricHelper that also encrypts and decrypts strings, optionally with a caller-supplied
 * Cipher; each call may throw InvalidKeyException.
 */
package com.lanteza;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

public interface KeyAuthenticator extends BiometricHelper {

    String encrypt(String store) throws InvalidKeyException;

    String decrypt(String credential) throws InvalidKeyException;

    String decryptWithCipher(String credential, Cipher exits) throws InvalidKeyException;
}
