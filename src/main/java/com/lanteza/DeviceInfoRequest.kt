/*
 * Request body that Gson serializes as a single deviceInfo string field.
 */
package com.lanteza

import com.google.gson.annotations.SerializedName

class DeviceInfoRequest(
    @SerializedName("deviceInfo")
    private val deviceInfo: String
)
