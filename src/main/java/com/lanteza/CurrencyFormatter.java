/*
 * Formats amounts as US dollars: -1234.5 gives "-$1,234.50", and -0.001 gives "-$0.00" because the
 * sign is chosen before rounding.
 */
package com.lanteza;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatCurrency(double value){
        return (value < 0 ? "-" : "") + NumberFormat.getCurrencyInstance(Locale.US).format(Math.abs(value));
    }

}
