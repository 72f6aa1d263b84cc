/*
 * Checks the static CurrencyFormatter and the DateFormatter and TextFormatter taken from
 * ServiceLocator against fixed inputs.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    @Test
    public void amountsShowAsDollarsWithTheSignInFront() {
        assertEquals("-$1,234.50", CurrencyFormatter.formatCurrency(-1234.5));
        assertEquals("$0.05", CurrencyFormatter.formatCurrency(0.05));
    }

    @Test
    public void widgetDatesFormatAndParseBackWithTheWidgetPattern() {
        DateFormatter formatter = ServiceLocator.getInstance(DateFormatter.class);
        // Drops the sub-minute part so the round trip holds even if the pattern keeps no seconds:
        // 1765600000000 % 60000 = 40000, giving 1765599960000.
        Date date = new Date(1765600000000L - 1765600000000L % 60000);

        assertEquals(date, formatter.parseDate(formatter.format(date)));
        // Unparseable text yields null instead of an exception.
        assertNull(formatter.parseDate("not a date"));
    }

    @Test
    public void textIsSpacedOutForReadingAloud() {
        TextFormatter formatter = ServiceLocator.getInstance(TextFormatter.class);

        // spaceCharacters puts a space after every character, the last one included, while
        // normalizeDigits, per the next assert, spaces only between characters.
        assertEquals("a b 1 ", formatter.spaceCharacters("ab1"));
        assertEquals("1 2 x", formatter.normalizeDigits("12x"));
    }
}
