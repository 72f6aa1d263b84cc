/*
 * Request for a raw resource that yields an okhttp Response; its endpoint name comes from
 * StringDecoder.
 */
package com.lanteza;

import okhttp3.Response;

public class FingerprintErrorRequest extends BaseRequest<Response> {
    @Override
    public int getResourceId() {
        return R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return StringDecoder.copyValueOf("", 150);
    }
}
