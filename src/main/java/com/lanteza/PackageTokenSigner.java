/*
 * The constructor fixes the alias and a key spec builder in KeyStoreHelper's fields.
 * createCryptoObject initialises a SHA256withRSA Signature with the private key for fingerprint
 * authentication to unlock, and signToken then signs the token with that same Signature and
 * Base64-encodes the result. getKeyId gives the matching public key to send alongside.
 */
package com.lanteza;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Signs the fingerprint login payload with a key-store signing key (RSA, SHA-256) that needs a
 * fingerprint before each use; the key is named after the app's package and the key mode.
 */
public class PackageTokenSigner extends KeyStoreHelper implements TokenSigner {

    public enum KeyMode {
        DEFAULT
    }

    public PackageTokenSigner(String packageName, KeyMode mode) {
        // For example, package com.lanteza with DEFAULT gives the alias com.lanteza.DEFAULT.
        this.alias = packageName + "." + mode.name();
        // Because user authentication is required, the private key signs only through a Signature
        // unlocked by a fingerprint.
        this.specBuilder = new KeyGenParameterSpec.Builder(this.alias, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .setUserAuthenticationRequired(true);
    }

    @Override
    public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(this.getPrivateKey());
            return new FingerprintManager.CryptoObject(signature);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm gives null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public String signToken(String token, Signature signature) throws InvalidKeyException {
        try {
            // signature must be the one from createCryptoObject after authentication succeeded;
            // the token's UTF-8 bytes are what gets signed.
            signature.update(token.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (SignatureException e) {
            // A SignatureException, such as from a Signature not initialised for signing, gives
            // null.
            return null;
        }
    }

    @Override
    public String getKeyId() {
        // The public key's X.509 encoding, Base64 without line breaks.
        return Base64.encodeToString(this.getPublicKey2().getEncoded(), Base64.NO_WRAP);
    }
}
