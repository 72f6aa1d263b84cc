/*
 * Walks the chain from the leaf upward, checking each certificate's dates and that the one before
 * it was signed by its key, and accepts at the first certificate whose key, written as hex, is a
 * pin.
 */
package com.lanteza;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a chain that is valid up to a certificate whose public key is one of the pins.
 */
public class PinningTrustManager implements X509TrustManager {

    private final List<String> pins;

    public PinningTrustManager(CertPinner pinner) throws CertificateException {
        this.pins = pinner.getPins();
        // Construction fails without pins, so an instance always has at least one.
        if (pins == null || pins.isEmpty()) {
            throw new CertificateException("no pins");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkPinned(chain);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkPinned(chain);
    }

    private void checkPinned(X509Certificate[] chain) throws CertificateException {
        for (int i = 0; i < chain.length; i++) {
            chain[i].checkValidity();
            // The leaf has no earlier certificate to verify.
            if (i > 0) {
                try {
                    // chain[i-1] must be signed by chain[i], so the chain must run leaf first.
                    chain[i - 1].verify(chain[i].getPublicKey());
                } catch (GeneralSecurityException e) {
                    throw new CertificateException(e);
                }
            }
            // The key's DER bytes read as an unsigned number in lowercase hex without leading
            // zeros, e.g. bytes 0x00 0x3f give 3f.
            if (pins.contains(new BigInteger(1, chain[i].getPublicKey().getEncoded()).toString(16))) {
                return;
            }
        }
        // Also reached for an empty chain.
        throw new CertificateException("no pinned key in the chain");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
