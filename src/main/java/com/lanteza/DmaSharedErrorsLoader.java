/*
 * Request for a list of TextOption that is backed by a raw resource, with its endpoint name
 * produced by StringDecoder.
 */
package com.lanteza;

import java.util.ArrayList;

public class DmaSharedErrorsLoader extends BaseRequest<ArrayList<TextOption>> {

    @Override
    public int getResourceId()
    {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getEndpointName()
    {
        return StringDecoder.copyValueOf("", 57);
    }

}
