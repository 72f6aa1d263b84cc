/*
 * Stateless string helpers for display text. They replace characters, put a formatted date into
 * pattern matches, render an amount as grouped parts with suffixes, space out characters and
 * append a position counter. Each method builds its result in a fresh StringBuilder.
 */
package com.lanteza

import androidx.constraintlayout.widget.`R$1`
import java.util.Date
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class TextFormatter {

    /**
     * Replaces each '>' with the looked-up string and copies every other character unchanged;
     * empty input gives an empty result.
     */
    fun replaceArrows(text: String): String {
        val builder = StringBuilder()
        for (ch in text.toCharArray()) {
            if (ch == '>') {
                builder.append(`R$1`.startsWith(134, ""))
            } else {
                builder.append(ch)
            }
        }
        return builder.toString()
    }

    /**
     * Formats the date once and appends a suffix, then uses that string to replace every pattern
     * match. Regex.replace reads dollar signs and backslashes in the replacement as group
     * references.
     */
    fun replaceDateTokens(validDate: Date, text: String): String {
        val pattern = Regex(StringDecoder.copyValueOf("", 2079))
        val builder = StringBuilder()
        val formatted = ServiceLocator
                .getInstance(DateFormatter::class.java)
                .formatWith(DateFormatter.apiDateFormat, validDate)
        builder.append(formatted)
        return pattern.replace(text, builder.append(StringDecoder.copyValueOf("", 124)).toString())
    }

    /**
     * Splits the integer part into millions, thousands and units and skips zero groups, then
     * appends cents. For example, 1,234,567.89 gives 1, 234, 567 and 89, and 1,000,005 skips the
     * thousands group. Negative input gets a prefix and is negated first.
     */
    fun formatNumberWords(validNumber: Double): String {
        var amount = validNumber
        val builder = StringBuilder()
        builder.append(StringDecoder.copyValueOf("", -30))

        if (amount < 0) {
            builder.append(`R$1`.startsWith(10, ""))
            amount = -amount
        }

        val whole = amount.toInt()

        val millon = whole / 1000000
        if (millon > 0) {
            builder.append(millon)
            builder.append(StringDecoder.copyValueOf("", -5))
        }

        val mil = (whole - millon * 1000000) / 1000
        if (mil > 0) {
            builder.append(mil)
            builder.append(StringDecoder.copyValueOf("", 3))
        }

        val unidad = whole - millon * 1000000 - mil * 1000
        if (unidad > 0) {
            builder.append(unidad)
        }

        // singular or plural suffix for the whole amount
        if (whole > 0) {
            // A whole part of 0 gets no suffix, so 0.50 renders only the cents.
            builder.append(StringDecoder.copyValueOf("", if (whole == 1) 1431 else 3))
        }

        amount -= whole.toDouble()
        // 2.346 leaves a fraction of 0.346, which rounds to 35 cents.
        val centavos = Math.round(amount * 100).toInt()
        if (centavos > 0) {
            builder.append(centavos)
            if (centavos == 1) {
                builder.append(StringDecoder.copyValueOf("", 1))
            } else {
                builder.append(`R$1`.startsWith(6, ""))
            }
        }

        return builder.toString()
    }

    /**
     * Replaces each '-' with the looked-up string and puts a space after each digit, so "12a"
     * becomes "1 2 a".
     */
    fun normalizeDigits(text: String): String {
        val builder = StringBuilder()
        for (ch in text.toCharArray()) {
            if (ch == '-') {
                builder.append(StringDecoder.copyValueOf("", 4))
            } else {
                var current = ch
                // a digit is followed by a space
                if (Character.isDigit(current)) {
                    builder.append(current)
                    current = ' '
                }
                builder.append(current)
            }
        }
        return builder.toString()
    }

    /**
     * Puts a space after every character, including the last, so "ab" becomes "a b ".
     */
    fun spaceCharacters(name: String): String? {
        try {
            val builder = StringBuilder()
            for (ch in name.toCharArray()) {
                builder.append(ch)
                builder.append(" ")
            }
            return builder.toString()
        } catch (e: TextFormatException) {
            return null
        }
    }


    /**
     * Turns the zero-based index into a one-based one: index 0 of 3 yields the text, a separator,
     * 1, a second separator, then 3.
     */
    fun appendFormatted(text: String, index: Int, total: Int): String {
        val sb = StringBuilder()
        sb.append(text)
        sb.append(StringDecoder.copyValueOf("", 48))
        sb.append(index + 1)
        sb.append(`R$1`.startsWith(153, ""))
        sb.append(total)
        return sb.toString()
    }

}
