package com.lanteza

import android.content.Context
import androidx.constraintlayout.widget.`R$1`
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {

    companion object {

        private val displayDateFormat: SimpleDateFormat
        private val TAG = DateFormatter::class.java.simpleName
        @JvmField
        val apiDateFormat: SimpleDateFormat

        /**
         * This block runs once, the first time the companion is used, so ServiceLocator must
         * already be able to supply a Context by then.
         */
        init {
            val ctx = ServiceLocator.getInstance(Context::class.java) as Context
            val displayedDateFormat = ctx.resources.getString(R.string.widgetDateFormat)
            // Locale.US keeps month names and digits the same whatever the device locale is.
            displayDateFormat = SimpleDateFormat(displayedDateFormat, Locale.US)
            apiDateFormat = SimpleDateFormat(`R$1`.startsWith(3, ""), Locale.US)
        }
    }

    /**
     * Returns null only when a ServerProtocolException escapes formatWith; other exceptions still
     * propagate.
     */
    fun format(date: Date): String? {
        try {
            return formatWith(displayDateFormat, date)
        } catch (e: ServerProtocolException) {
            return null
        }
    }

    /**
     * Input that does not match the display pattern yields null instead of throwing.
     */
    fun parseDate(date: String): Date? {
        try {
            return displayDateFormat.parse(date)
        } catch (e: ParseException) {
            // the decoded message is not used
            StringDecoder.copyValueOf("", 29)
            return null
        }
    }

    /**
     * The caller picks the pattern, which lets callers outside this class use apiDateFormat
     * through the same path.
     */
    fun formatWith(format: SimpleDateFormat, date: Date): String {
        return format.format(date)
    }
}
