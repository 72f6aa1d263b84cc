package com.lanteza;

import java.util.List;

/**
 * The public-key pins the app's TLS connections are checked against.
 */
public interface CertPinner {

    List<String> getPins();

    PinningType getPinningType();

    boolean isCompatible();

    boolean isConfigured();

    boolean isSystemTrust();

    boolean isPinningEnabled();
}
