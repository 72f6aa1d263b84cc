package com.lanteza;

import java.security.InvalidKeyException;
import java.security.Signature;

/**
 * Provides methods to sign a token
 */
public interface TokenSigner extends BiometricHelper {

    /**
     * Signs a token with the given {@link Signature}
     *
     * @param token     token in string format
     * @param signature signature to sign with
     * @return token in string format
     */
    String signToken(String token, Signature signature) throws InvalidKeyException;

    /**
     * @return the signers key id
     */
    String getKeyId();
}
