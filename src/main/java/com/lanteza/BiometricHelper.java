package com.lanteza;

import android.hardware.fingerprint.FingerprintManager;

import java.security.InvalidKeyException;

/**
 * The BiometricHelper interface defines the behavior for a class that can create cryptographic
 * objects needed for biometric authentication.
 */
public interface BiometricHelper {

    /**
     * Create a CryptoObject that can be used for biometric authentication.
     *
     * @return the created CryptoObject
     * @throws InvalidKeyException if the key for the crypto object is invalid
     */
    FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException;

    /**
     * Check if biometric authentication is available.
     *
     * @return true if biometric authentication is available, false otherwise
     */
    boolean isAvailable();

}
