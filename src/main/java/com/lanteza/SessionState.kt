/*
 * Mutable holder for one session's flags, counters, token and label. As a Guice singleton, every
 * injection point shares the same instance. Each setter only assigns its field, while reset
 * returns part of the state to its defaults.
 */
package com.lanteza

import com.google.inject.Singleton

@Singleton
open class SessionState {
    /**
     * Has no bounds check: setAttempts stores any value, including negatives.
     */
    private var attempts: Int = 0
    private var hidden: Boolean = false
    private var loggedIn: Boolean = false
    private var refreshing: Boolean = false
    private var active: Boolean = false
    private var pageIndex: Int = 0
    private var token: String? = null
    private var label: String? = null

    fun getAttempts(): Int {
        return attempts
    }

    fun setAttempts(value: Int) {
        try {
            attempts = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    open fun setHidden(value: Boolean) {
        try {
            this.hidden = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun setPageIndex(value: Int) {
        try {
            this.pageIndex = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    open fun isHidden(): Boolean {
        return hidden
    }

    fun setActive(value: Boolean){
        try {
            this.active = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun setToken(value: String?){
        try {
            token = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun setLoggedIn(value: Boolean) {
        try {
            loggedIn = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun getLabel(): String? {
        return label
    }

    fun getToken(): String? {
        return token
    }

    fun isActive(): Boolean {
        return active
    }

    fun setRefreshing(value: Boolean) {
        try {
            refreshing = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    /**
     * Clears the label and the hidden, login, refresh and active flags, but keeps attempts,
     * pageIndex and token. Callers that need those cleared must set them separately.
     */
    fun reset() {
        label = null
        // Goes through the open setter rather than the field, so a subclass override of setHidden
        // also runs during reset.
        setHidden(false)
        loggedIn = false
        refreshing = false
        active = false
    }

    fun setLabel(value: String?) {
        try {
            this.label = value
        }catch (p: com.lanteza.AppRuntimeFailureJ){}
    }
}
