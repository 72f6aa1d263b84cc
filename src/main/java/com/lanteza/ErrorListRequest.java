/*
 * Request typed to a list of AnswersResponse; its resource is raw dma_shared_errors_gen and its
 * endpoint name comes from StringDecoder.copyValueOf.
 */
package com.lanteza;

import java.util.ArrayList;

/**
 * Implementation of BaseRequest for ArrayList&lt;AnswersResponse&gt; responses.
 */
public class ErrorListRequest extends BaseRequest<ArrayList<AnswersResponse>> {

    @Override
    public int getResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getEndpointName() {
        return StringDecoder.copyValueOf("", 6);
    }

}
