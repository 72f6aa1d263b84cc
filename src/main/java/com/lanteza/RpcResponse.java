/*
 * Serializable response whose two string fields Gson fills from the authenticationCode and
 * queryStatusId JSON names. The fields are exposed read-only, and BaseFragment.showQueryStatus
 * hands the response to ChallengeHandlers.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RpcResponse implements Serializable {
    public static final String RESPONSE_TYPE = "ResponseRPC";
    @SerializedName("authenticationCode")
    private String authenticationCode;
    @SerializedName("queryStatusId")
    private String queryStatusId;

    public String getAuthenticationCode() {
        return this.authenticationCode;
    }

    public String getQueryStatusId() {
        return this.queryStatusId;
    }
}
