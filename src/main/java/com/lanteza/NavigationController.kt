/*
 * Adds two main-thread timers, a logout task and a lock task, that run ahead of the base timeout
 * while the base callback is a SessionResetTask. loadConfig derives both lead times from the base
 * delay. Posting, cancelling and resuming the base callback schedule or remove these two tasks at
 * the same time. An onResponse event either restarts the timers and calls ApiService.onFailure, or
 * registers again through registerListeners.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`
import com.google.inject.Singleton
import com.squareup.otto.Subscribe
import nz.co.lorvario.toolkit.core.module.ServiceLocator

@Singleton
class NavigationController : TimeoutController() {

    private var lockDelayMillis: Int = 0
    /**
     * The superclass sets its 25-minute default before this initializer runs, so the starting
     * value is 1,500,000 - 300,000 = 1,200,000 ms until loadConfig is called.
     */
    private var logoutDelayMillis: Int = delayMillis - 5 * 60 * 1000
    private val logoutRunnable = LogoutBroadcastTask
    private val lockRunnable  = SessionLockTask

    override fun loadConfig() {
        super.loadConfig()

        val settingsStore = ServiceLocator.getInstance(SessionState::class.java)
        // Example: a 1,500,000 ms base with no positive page index gives 1,500,000 - 300,000 =
        // 1,200,000 ms; with a positive page index, the attempts value is subtracted instead.
        logoutDelayMillis = delayMillis - if (settingsStore != null && settingsStore.getPageIndex() > 0) {
            settingsStore.getAttempts()
        } else {
            // 5 minutes
            5 * 60 * 1000
        }
        // With the 25-minute default this is 1,470,000 ms, so the lock runs 30 seconds before the
        // base callback.
        lockDelayMillis = delayMillis - 30 * 1000

        // The message is built but never written anywhere
        StringBuilder().append(`R$1`.startsWith(5, "")).append(logoutDelayMillis).append(StringDecoder.copyValueOf("", 3)).toString()
    }

    fun registerListeners() {
        ServiceLocator.getInstance(ApiService::class.java).onSuccess(this)

        ServiceLocator.getInstance(ApiEndpoints::class.java).keepAlive()
    }

    override fun postCallback(callback: Runnable) {
        super.postCallback(callback)

        // Only a SessionResetTask gets the extra timers; any other callback uses the base timer
        // alone.
        if (callback is SessionResetTask) {
            scheduleLogout()
            scheduleLock()
        }
    }

    override fun cancelCallback() {
        StringDecoder.copyValueOf("", 3)

        // The extra tasks are removed before the base removes its own callback; the callback
        // reference survives cancel, so this type test still works later.
        if (callback is SessionResetTask) {
            handler.removeCallbacks(logoutRunnable)
            handler.removeCallbacks(lockRunnable)
        }

        super.cancelCallback()
    }

    /**
     * Only the logout timer restarts here, and it does so even when the base skipped reposting
     * because nothing was pending.
     */
    override fun resumeCallback() {
        super.resumeCallback()

        if (callback is SessionResetTask) {
            scheduleLogout()
        }
    }

    @Subscribe
    fun onResponse(response: SharedErrorsRequest2) {
        if (!response.isSuccessful) {
            resumeCallback()
            scheduleLock()

            ServiceLocator.getInstance(ApiService::class.java).onFailure(this)
        } else {
            registerListeners()
        }
    }

    private fun scheduleLogout() {
        // Removing first keeps at most one pending logout, so each call restarts the full delay.
        handler.removeCallbacks(logoutRunnable)
        handler.postDelayed(logoutRunnable, logoutDelayMillis.toLong())
    }

    fun scheduleLock() {
        if (lockDelayMillis > 0) {
            handler.removeCallbacks(lockRunnable)
            handler.postDelayed(lockRunnable, lockDelayMillis.toLong())
        }
    }

    companion object {

        val tag = NavigationController::class.java.simpleName
    }
}
