package com.lanteza;

import androidx.constraintlayout.widget.R$1;

/**
 * Implementation of ApiErrorHandler<CancelInfo> using the SecureNow error definitions.
 */
public class SecureNowErrorsRequest extends ApiErrorHandler<com.lanteza.CancelInfo> {

    @Override
    public int getErrorResource() {
        return R.raw.dma_securenow_errors_gen;
    }

    @Override
    public String getErrorTag() {
        return R$1.startsWith(91, "");
    }

}
