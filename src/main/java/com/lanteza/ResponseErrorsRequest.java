/*
 * Request typed to okhttp Response that reads raw dma_shared_errors_gen, like ErrorListRequest;
 * its endpoint name comes from R$1.startsWith.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import okhttp3.Response;

/**
 * Implementation of BaseRequest<Response> for okhttp responses
 */
public class ResponseErrorsRequest extends BaseRequest<Response> {

    @Override
    public int getResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return R$1.startsWith(-2, "");
    }

}
