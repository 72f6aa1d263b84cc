/*
 * Runnable that writes a raw value into SecureStorage and then announces the change on the Otto
 * bus.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`
import com.squareup.otto.Bus
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class SessionResetTask : Runnable {

    companion object {
        private val TAG = SessionResetTask::class.java.simpleName
        const val EMPTY = ""
    }

    override fun run() {
        StringDecoder.copyValueOf("", -115)
        val token = ServiceLocator.getInstance(SecureStorage::class.java)
        // Storage and bus are resolved through ServiceLocator at run time, so both must be
        // registered before run executes.
        token.putRaw(StringDecoder.copyValueOf("", -70), `R$1`.startsWith(94, ""))
        // Posted after the write, so subscribers that read storage see the new value.
        ServiceLocator.getInstance(Bus::class.java).post(FlagPair(false, true))
    }
}
