/*
 * Sends an in-app local broadcast whose action string comes from StringDecoder, using the Context
 * obtained from ServiceLocator.
 */
package com.lanteza

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import nz.co.lorvario.toolkit.core.module.ServiceLocator

// Broadcasts a logout once the logout delay has passed
internal object LogoutBroadcastTask : Runnable {
    override fun run() {
        NavigationController.tag
        StringDecoder.copyValueOf("", 6)
        // LocalBroadcastManager delivers the intent only to receivers registered within this app's
        // process.
        LocalBroadcastManager.getInstance(ServiceLocator.getInstance(Context::class.java)).sendBroadcast(Intent(StringDecoder.copyValueOf("", 4)))
    }
}
