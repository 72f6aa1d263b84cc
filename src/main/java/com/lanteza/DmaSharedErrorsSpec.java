/*
 * Request spec pairing the raw resource dma_shared_errors_gen and an endpoint name with a
 * BaseRequest whose result is a list of PageNode.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.util.ArrayList;

public class DmaSharedErrorsSpec extends BaseRequest<ArrayList<PageNode>> {

    @Override
    public int getResourceId() { return R.raw.dma_shared_errors_gen; }

    @Override
    public String getEndpointName() { return R$1.startsWith(5, ""); }
}
