/*
 * SessionSettings request whose content comes from a raw resource; its endpoint name is produced
 * by StringDecoder.copyValueOf.
 */
package com.lanteza;

public class FingerprintErrorsProvider extends BaseRequest<SessionSettings> {
    @Override
    public int getResourceId() {
        return R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return StringDecoder.copyValueOf("",61);
    }
}
