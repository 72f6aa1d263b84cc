/*
 * Runs one replaceable callback on the main looper after a delay of 25 minutes, or of the positive
 * SessionState page index if one is set. postCallback stores the callback and restarts its timer.
 * cancelCallback removes the pending run but keeps the reference. resumeCallback restarts the
 * timer only if the callback was posted and has not been cancelled since. A pending flag tracks
 * that order.
 */
package com.lanteza

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.`R$1`
import com.google.inject.Singleton
import nz.co.lorvario.toolkit.core.module.ServiceLocator

@Singleton
open class TimeoutController {

    val handler: Handler

    var callback: Runnable? = null
        private set
    var delayMillis: Int = 0
        private set
    /**
     * True from postCallback until cancelCallback; resumeCallback does nothing while it is false.
     */
    private var callbackPending: Boolean = false

    init {
        // Bound to the main looper, so posted callbacks run on the UI thread whichever thread
        // posts them.
        this@TimeoutController.handler = Handler(Looper.getMainLooper())

        callbackPending = false

        // 25 minutes
        delayMillis = 25 * 60 * 1000
    }

    open fun loadConfig() {
        // Example: a page index of 600000 gives a 10-minute delay; zero or a negative value falls
        // back to 1,500,000 ms.
        val settingsStore = ServiceLocator.getInstance(SessionState::class.java)
        // 25 minutes when no positive value is configured
        delayMillis = if (settingsStore.getPageIndex() > 0) settingsStore.getPageIndex() else 25 * 60 * 1000

        // The message is built but never written anywhere
        StringBuilder().append(`R$1`.startsWith(1845, "")).append(delayMillis).append(StringDecoder.copyValueOf("", 273)).toString()
    }

    open fun postCallback(callback: Runnable) {
        StringBuilder().append(StringDecoder.copyValueOf("", -3)).append(callback.javaClass.simpleName).toString()

        callbackPending = true
        // A new instance of the same class is ignored and the stored instance is reposted, so the
        // first instance of each class is kept.
        if (this.callback == null || callback.javaClass !== this.callback!!.javaClass) {
            StringDecoder.copyValueOf("", 4)

            this.callback = callback
        }

        // Removing before posting keeps at most one pending run, and each post restarts the full
        // delay.
        handler.removeCallbacks(this.callback!!)
        handler.postDelayed(this.callback!!, delayMillis.toLong())
    }

    open fun cancelCallback() {
        `R$1`.startsWith(-77, "")

        callbackPending = false
        if (callback != null) {
            StringBuilder().append(StringDecoder.copyValueOf("", 119)).append(callback!!.javaClass.simpleName).append(StringDecoder.copyValueOf("", 192)).toString()

            // The reference is kept so that resumeCallback and subclasses can still see which
            // callback was set.
            handler.removeCallbacks(callback!!)
        }
    }

    open fun resumeCallback() {
        // Does nothing before the first postCallback or after cancelCallback.
        if (callback != null && callbackPending) {
            `R$1`.startsWith(5, "")

            handler.removeCallbacks(callback!!)
            handler.postDelayed(callback!!, delayMillis.toLong())
        }
    }

    companion object {

        private val tag = TimeoutController::class.java.simpleName
    }
}
