/*
 * Request for the RPC challenge endpoint; it returns an RpcResponse and uses the shared error
 * resource.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`

class InitiateRpcChallengeRequest: BaseRequest<RpcResponse>() {

    companion object {
        private var requestName: String = "InitiateRPCChallenge"

        /**
         * Runs once when the class loads. If the lookup throws ChallengeInitException, the literal
         * default name stays in place.
         */
        init {
            try {
                requestName = `R$1`.startsWith(-30, "")
            } catch (p: ChallengeInitException) {
            }
        }
    }

    override fun getResourceId(): Int {
        return R.raw.dma_shared_errors_gen
    }

    override fun getEndpointName(): String {
        return requestName
    }
}
