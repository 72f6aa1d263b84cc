/*
 * Request typed on a raw OkHttp Response that resolves its endpoint name on every call and uses
 * the shared error resource.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`
import okhttp3.Response

open class SettingsChangedEvent: BaseRequest<Response>() {
    override fun getResourceId(): Int {
        return R.raw.dma_shared_errors_gen
    }

    override fun getEndpointName(): String {
        return `R$1`.startsWith(2091, "")
    }

    companion object
}
