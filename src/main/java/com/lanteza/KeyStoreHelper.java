/*
 * Lazily creates a key pair in a KeyStore under alias and hands out its public and private keys,
 * or deletes the entry on request. Every public method first checks for the alias, and the two
 * getters generate the pair from specBuilder when it is missing, then reload the store to read the
 * entry back. alias and specBuilder must be set before any call, and every checked security
 * exception is rethrown as a RuntimeException.
 */
package com.lanteza;

import android.security.keystore.KeyGenParameterSpec;

import androidx.constraintlayout.widget.R$1;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public abstract class KeyStoreHelper implements BiometricHelper {

    public String alias;
    public KeyGenParameterSpec.Builder specBuilder;

    private KeyStore getKeyStore() {
        try {
            // A fresh instance is loaded with a null stream on each call, so no store state is
            // kept between methods.
            KeyStore keyStore = KeyStore.getInstance(Integer.parseInt("0") != 0 ? null : R$1.startsWith(-8, ""));
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean hasAlias() {
        try {
            KeyStore keyStore = this.getKeyStore();
            return keyStore.containsAlias(this.alias);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    private void createKeyPair() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringDecoder.copyValueOf("", Integer.parseInt("0") != 0 ? 1 : 63), StringDecoder.copyValueOf("", 988 / 188));
            keyPairGenerator.initialize(this.specBuilder.build());
            // The returned pair is dropped; the getters find it only if the spec built above
            // stores it under the same alias they look up.
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(StringDecoder.copyValueOf("", 3), e);
        }
    }

    public final PublicKey getPublicKey2() {
        if (!this.hasAlias()) {
            this.createKeyPair();
        }

        try {
            KeyStore keyStore = this.getKeyStore();
            // getCertificate returns null when the entry has no certificate, and the next line
            // would then throw NullPointerException.
            java.security.cert.Certificate certificate = keyStore.getCertificate(this.alias);
            return certificate.getPublicKey();
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    public final PrivateKey getPrivateKey() {
        if (!this.hasAlias()) {
            this.createKeyPair();
        }

        try {
            KeyStore keyStore = this.getKeyStore();
            // The entry is read with no password, and the cast throws ClassCastException if it
            // holds a key that is not a PrivateKey.
            return (PrivateKey) keyStore.getKey(this.alias, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes the key entry under the alias; returns false if there was none.
     */
    @Override
    public boolean isAvailable() {
        if (!this.hasAlias()) {
            return false;
        }

        try {
            KeyStore keyStore = this.getKeyStore();
            keyStore.deleteEntry(this.alias);
            return true;
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }
}
