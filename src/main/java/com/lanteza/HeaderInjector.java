/*
 * Adds three headers to every request builder. The header values are loaded once into static
 * fields when the class initialises, and the header names are fetched on each call.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import okhttp3.Request;

/**
 * HeaderInjector adds the default headers to each request.
 */
public class HeaderInjector implements HeaderConfigurer {
    public static String clientIdHeader;
    public static String apiKeyHeader;
    public static String fallbackHeader;

    static {
        // If OrccRuntimeFaultD is thrown partway through, the fields already set keep their values
        // and the remaining ones stay null.
        try {
            clientIdHeader = R$1.startsWith(6, "");
            apiKeyHeader = StringDecoder.copyValueOf("", 62);
            fallbackHeader = StringDecoder.copyValueOf("", 83);
        } catch (OrccRuntimeFaultD e) {
        }

    }

    @Override
    public void applyHeaders(Request.Builder builder) {
        builder.addHeader(R$1.startsWith(703, ""), clientIdHeader);
        // The guard always holds, so the fallback header is always added between the other two.
        if (Integer.parseInt("0") == 0) {
            builder.addHeader(R$1.startsWith(999, ""), fallbackHeader);
        }

        builder.addHeader(StringDecoder.copyValueOf("", 2451), apiKeyHeader);
    }
}
