/*
 * Gathers two device-information strings on a background thread and hands them to a listener on
 * the main thread. doInBackground calls collectDeviceInfo, which runs the MobileAPI SDK with
 * shared properties and then asks FraudForceManager for a blackbox string. onPostExecute passes
 * the resulting two-element array to notifyListener, which unpacks it and adds this task's
 * forceRefresh flag. The listener supplies the Context that both SDKs use.
 */
package com.lanteza

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import com.iovation.mobile.android.FraudForceManager
import com.rsa.mobilesdk.sdk.MobileAPI
import java.util.Properties

class DeviceInfoTask(private val listener: DeviceInfoListener, private val forceRefresh: Boolean) :
        AsyncTask<Void, Void, Array<String>>() {

    companion object {
        /**
         * One Properties object is shared by every task, filled once here, and passed to initSDK
         * on each run.
         */
        private val sdkProperties: Properties = Properties();

        init {
            try {
                sdkProperties.setProperty(StringDecoder.copyValueOf("", 6), "1")
                sdkProperties.setProperty(StringDecoder.copyValueOf("", 4), "")
            } catch (ignored: DeviceInfoTaskException) {
            }
        }
    }

    override fun onPostExecute(result: Array<String>?) {
        try {
            notifyListener(result!!)
        } catch (ignored: DeviceInfoTaskException) {
        }
    }

    override fun doInBackground(vararg params: Void?): Array<String>? {
        try {
            return collectDeviceInfo(*params)
        } catch (ignored: DeviceInfoTaskException) {
            return null
        }
    }

    /**
     * Index 0 is the blackbox and index 1 is the MobileAPI result, matching the order in which
     * collectDeviceInfo builds the array.
     */
    fun notifyListener(result: Array<String>) {
        try {
            listener.onDeviceInfoCollected(result[0], result[1], forceRefresh)
        } catch (ignored: DeviceInfoTaskException) {
        }
    }

    fun collectDeviceInfo(vararg params: Void?): Array<String> {
        // listener.context must be an Activity, or this cast throws.
        val mobileApi = MobileAPI.getInstance(listener.context as Activity)
        mobileApi.initSDK(sdkProperties)
        val mobileResultString = mobileApi.collectInfo()
        // The SDK is torn down right after collectInfo, so every call initialises it again from
        // sdkProperties.
        mobileApi.destroy()
        val blackBox = FraudForceManager.getInstance().getBlackbox(listener.context)
        return arrayOf(blackBox, mobileResultString)
    }

    /**
     * Implementers provide the Context for collection and receive both strings along with the
     * task's forceRefresh value.
     */
    interface DeviceInfoListener {
        val context: Context?

        fun onDeviceInfoCollected(blackBox: String, mobileResult: String, forceRefresh: Boolean)
    }
}
