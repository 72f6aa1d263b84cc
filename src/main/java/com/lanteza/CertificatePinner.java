/*
 * Supplies certificate pins and pinning settings from app resources. The injected constructor
 * reads two raw certificate resources and a pinning type string; each certificate is flattened to
 * one line, Base64-decoded, parsed, and its encoded public key turned into a hexadecimal string
 * kept as a pin. isConfigured needs all three values, isCompatible rejects any configuration below
 * API 24, and isPinningEnabled needs both, so pinning can only be enabled on API 24 and later.
 */
package com.lanteza;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CertPinner} backed by certificates stored as raw resources.
 */
@Singleton
public class CertificatePinner implements CertPinner {

    private static final String ROOT_LABEL = "root";
    private static final String END_MARKER = "-----END CERTIFICATE-----";
    private static final String LEAF_LABEL = "leaf";
    private static final String EMPTY = "";

    private List<String> pins;
    private String rootCertHash;
    private String altCertHash;
    private String pinningType;

    // ************************************** Initialization Block **************************************

    @Inject
    public CertificatePinner(Context context) {
        // Reads happen before delegating; a read that hits an IOException arrives as null, not as
        // an exception.
        this(
                readCertificateResource(context, R.raw.default_trust_ca),
                readCertificateResource(context, R.raw.alternative_trust_ca),
                context.getString(R.string.ssl_pinning_type)
        );
    }

    /**
     * @throws IllegalArgumentException
     *      If a certificate has an invalid format.
     */
    private CertificatePinner(String rootCert, String altCert, String pinningType) {
        // computeKeyHash turns a null certificate into a null pin that is still added, so pins
        // always holds two entries, either of which may be null.
        try {
            this.rootCertHash = computeKeyHash(rootCert);
            this.altCertHash = computeKeyHash(altCert);
            this.pins = new ArrayList<>();
            pins.add(this.rootCertHash);
            pins.add(this.altCertHash);
        } catch (CertificateException e) {
            // Parse failures become unchecked, so construction fails instead of leaving a pinner
            // with partial state.
            throw new IllegalArgumentException(StringDecoder.copyValueOf("", 42), e);
        }
        this.pinningType = pinningType;
    }


    // ************************************** Static Initializer **************************************

    /**
     * Reads a raw certificate resource into a single line with the line breaks removed.
     *
     * @param context
     *      Used to open the raw resource.
     * @param resId
     *      The resource ID.
     * @return
     *      The certificate text, or {@code null} if reading fails.
     */
    private static String readCertificateResource(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder resultBuilder = new StringBuilder();
        String resultRaw;
        try {
            // Lines are rejoined with newlines here and every newline is stripped below, leaving
            // one line that computeKeyHash Base64-decodes once two helper-supplied strings are
            // removed.
            while ((resultRaw = bufferedReader.readLine()) != null) {
                resultBuilder.append(resultRaw);
                resultBuilder.append("\n");
            }
        } catch (IOException e) {
            // Partial text is discarded and null returned, which later yields a null pin.
            return null;
        }

        resultRaw = resultBuilder.toString();

        String resultTrimmed = resultRaw
                .replace(StringDecoder.copyValueOf("", 187), EMPTY)
                .replace(R$1.startsWith(459, ""), EMPTY)
                .replace("\n", EMPTY);

        return resultTrimmed;
    }

    /**
     * Returns the certificate's encoded public key as a hexadecimal string.
     *
     * @return
     *      The encoded key, or {@code null} if the certificate is null.
     */
    private static String computeKeyHash(String certificate)
            throws CertificateException
    {
        if (certificate == null) {
            return null;
        }
        // The factory type comes from a helper string; the cast requires the parsed certificate to
        // be an X509Certificate.
        CertificateFactory certificateFactory = CertificateFactory.getInstance(
                StringDecoder.copyValueOf("^)=93", 6));
        byte[] certificateData = Base64.decode(certificate, Base64.DEFAULT);
        ByteArrayInputStream certContInputStream = new ByteArrayInputStream(certificateData);
        X509Certificate cert =
                (X509Certificate) certificateFactory.generateCertificate(certContInputStream);
        byte publicKey[] = cert.getPublicKey().getEncoded();

        // The result is the whole encoded key, not a digest. Signum 1 reads the bytes as positive,
        // so leading zero bytes vanish: bytes 0x00 0x1F give "1f".
        return new BigInteger(1, publicKey).toString(16);
    }


    // ************************************** Overrides **************************************

    @Override
    public List<String> getPins() {
        // Returns the live list, so a caller's changes alter this pinner's pins.
        return this.pins;
    }


    @Override
    public PinningType getPinningType() {
        // Matching ignores case; a null or unmatched pinningType falls through to null, since
        // equalsIgnoreCase(null) is false.
        if (StringDecoder.copyValueOf("monv", 159).equalsIgnoreCase(pinningType))
            return PinningType.PRIMARY;
        else if (R$1.startsWith(3, "").equalsIgnoreCase(pinningType))
            return PinningType.SECONDARY;
        return null;
    }


    @Override
    public boolean isCompatible() {
        boolean isValid = false;
        try {
            // Below API 24 only a pinner without any configuration is accepted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (this.rootCertHash != null || this.altCertHash != null) {
                    return isValid;
                } else if (this.pinningType != null) {
                    return isValid;
                }
            }
            // From API 24 up every pinner is compatible, configured or not.
            isValid = true;
        } catch (PinningCheckException e) {
        }
        return isValid;
    }


    /**
     * Whether both certificates and the pinning type are configured.
     */
    @Override
    public boolean isConfigured() {
        return (this.rootCertHash != null && this.altCertHash != null &&
                this.pinningType != null);
    }


    @Override
    public boolean isSystemTrust() {
        // True as soon as any of the three values is missing, for example after a failed
        // certificate read.
        return !isConfigured();
    }


    @Override
    public boolean isPinningEnabled() {
        // Below API 24 this is always false: isConfigured needs non-null values, which
        // isCompatible rejects there.
        return isConfigured() && isCompatible();
    }
}
