/*
 * A single shared runnable that the navigation controller posts ahead of the base timeout; running
 * it calls ApiEndpoints through ServiceLocator.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`
import nz.co.lorvario.toolkit.core.module.ServiceLocator

internal object SessionLockTask : Runnable {
    override fun run() {
        NavigationController.tag
        `R$1`.startsWith(125, "")

        // Keep the session alive
        ServiceLocator.getInstance(ApiEndpoints::class.java).keepAlive()
    }
}
