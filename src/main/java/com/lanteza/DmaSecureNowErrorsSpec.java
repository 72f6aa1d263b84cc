/*
 * Request spec pairing the raw resource dma_securenow_errors_gen and an endpoint name with a
 * BaseRequest typed to OkHttp's Response.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import okhttp3.Response;

public class DmaSecureNowErrorsSpec extends BaseRequest<Response> {

    @Override
    public int getResourceId() { return R.raw.dma_securenow_errors_gen; }

    @Override
    public String getEndpointName() { return R$1.startsWith(157, ""); }
}
