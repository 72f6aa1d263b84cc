package com.lanteza;

import androidx.constraintlayout.widget.R$1;

/**
 * Implementation of BaseRequest<CancelInfo> using the SecureNow error definitions.
 */
public class SecureNowErrorsRequest extends BaseRequest<com.lanteza.CancelInfo> {

    @Override
    public int getResourceId() {
        return R.raw.dma_securenow_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return R$1.startsWith(91, "");
    }

}
