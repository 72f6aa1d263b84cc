package com.lanteza;

import java.util.ArrayList;

/**
 * Implementation of ApiErrorHandler for ArrayList&lt;AnswersResponse&gt; responses.
 */
public class ErrorListRequest extends ApiErrorHandler<ArrayList<AnswersResponse>> {

    @Override
    public int getErrorResource() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorTag() {
        return StringDecoder.copyValueOf("", 6);
    }

}
