/*
 * Gson-serializable pairing of a FingerprintData with a signature string, built through create. It
 * serializes under the names fingerprintData and signature, with the fingerprint's own fields
 * nested inside.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

public class SignedFingerprint {

    @SerializedName("fingerprintData")
    private FingerprintData fingerprint;
    @SerializedName("signature")
    private String signature;

    public static SignedFingerprint create(final FingerprintData fingerprint, final String signature) {

        SignedFingerprint signedFingerprint = new SignedFingerprint();
        signedFingerprint.fingerprint = fingerprint;
        signedFingerprint.signature = signature;

        return signedFingerprint;
    }

}
