package com.lanteza.features.fastbalance.widget.events

/**
 * Event carrying the id of the app widget that has been configured.
 */
class OnWidgetConfigured(private val appWidgetId: Int) {

    /**
     * Returns the id fixed at construction; it cannot change afterwards.
     */
    fun getAppWidgetId(): Int {
        return this.appWidgetId
    }

    open class ParseException : RuntimeException()
}
