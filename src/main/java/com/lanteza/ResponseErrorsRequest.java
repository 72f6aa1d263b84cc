package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import okhttp3.Response;

/**
 * Implementation of ApiErrorHandler<Response> for okhttp responses
 */
public class ResponseErrorsRequest extends ApiErrorHandler<Response> {

    @Override
    public int getErrorResource() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorTag() {
        return R$1.startsWith(-2, "");
    }

}
