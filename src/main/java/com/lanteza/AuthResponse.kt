/*
 * Gson-mapped authentication response that adds an anti-forgery token, session timeout settings
 * and converted-user data to what it inherits from CancelInfo. Timeouts arrive in minutes, and the
 * getters convert them to milliseconds.
 */
package com.lanteza

import com.google.gson.annotations.SerializedName

open class AuthResponse :CancelInfo(){
    @SerializedName("antiForgeryToken")
    open val antiForgeryToken: String? = null

    // Session timeout (in minutes)
    @SerializedName("sessionTimeout")
    private val sessionTimeoutMinutes: Int = 0

    // Session timeout warning grace period (in minutes)
    @SerializedName("sessionTimeoutWarningGracePeriod")
    private val sessionTimeoutWarningGracePeriod: Int = 0

    @SerializedName("sessionTimeoutWarningMessage")
    val sessionTimeoutWarningMessage: String? = null

    /**
     * Multiplies minutes by 60,000, so 20 gives 1,200,000. A missing JSON value leaves 0. Int
     * arithmetic wraps silently above 35,791 minutes instead of throwing.
     */
    fun getSessionTimeoutMillis(): Int {
        var returnTO = 0
        try {
            returnTO = sessionTimeoutMinutes * 60 * 1000
        } catch (p: com.lanteza.UnusedRuntimeException2) {
        }
        return returnTO
    }

    /**
     * Same conversion for the grace period: 2 minutes gives 120,000.
     */
    fun getSessionTimeoutWarningGracePeriodMillis(): Int {
        var returnTO = 0
        try {
            returnTO = sessionTimeoutWarningGracePeriod * 60 * 1000
        } catch (p: com.lanteza.UnusedRuntimeException2) {
        }
        return returnTO
    }

    @SerializedName("convertedUser")
    open val convertedUser: Boolean? = false
    @SerializedName("convertedUserURL")
    open val convertedUserUrl: String? = null
}
