/*
 * BaseRequest for SessionSettings naming the raw resource dma_shared_errors_gen and an endpoint
 * name.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

public class SharedErrorsResource  extends BaseRequest<SessionSettings> {

    @Override
    public int getResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return R$1.startsWith(98,"");
    }
}
