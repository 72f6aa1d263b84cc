/*
 * A request whose result type is an okhttp Response, defined by the raw resource
 * dma_shared_errors_gen, with its endpoint name supplied by StringDecoder.
 */
package com.lanteza

import okhttp3.Response

class SharedErrorsRequest2 : BaseRequest<Response>() {

    override fun getResourceId(): Int {
        return R.raw.dma_shared_errors_gen
    }

    override fun getEndpointName(): String {
        return StringDecoder.copyValueOf("", 100)
    }

    companion object
}
