package com.quatalia.farmxtension.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formatting that the price screens apply to a price row. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {

    @Test
    public void priceRowIsFormattedTheIndonesianWay() {
        assertEquals("Rp25.000,50", CurrencyUtil.stringToString("25000.5").replace("\u00a0", ""));
        assertEquals("1.234,5", NumberUtil.stringToString("1234.5"));
        assertEquals("05 Mar 2024", DateUtil.stringToString("dd MMM yyyy", "2024-03-05 10:00:00"));
    }

    @Test
    public void unreadableValuesAreShownAsTheyCome() {
        assertEquals("n/a", CurrencyUtil.stringToString("n/a"));
        assertEquals("12 Kg", NumberUtil.stringToString("12 Kg"));
        assertEquals("yesterday", DateUtil.stringToString("dd MMM yyyy", "yesterday"));
    }

    @Test
    public void currencyCodeCapsFractionDigits() {
        assertEquals("US$1.501", CurrencyUtil.doubleToString("USD", 1500.75).replace("\u00a0", ""));
        assertEquals("12.5", CurrencyUtil.stringToString("XXXX", "12.5"));
    }
}
