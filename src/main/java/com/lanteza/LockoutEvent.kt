/*
 * Request typed on a raw OkHttp Response; its endpoint name is recomputed on every call.
 */
package com.lanteza

import okhttp3.Response

open class LockoutEvent: BaseRequest<Response>() {
    override fun getResourceId(): Int {
        return R.raw.dma_shared_errors_gen
    }

    override fun getEndpointName(): String {
        return StringDecoder.copyValueOf("", 5)
    }

    companion object
}
