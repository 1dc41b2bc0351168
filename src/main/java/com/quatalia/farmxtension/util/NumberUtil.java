/*
 * Formats plain numbers, without a currency symbol, using Indonesian or default-locale grouping.
 * The String overloads parse with Double.parseDouble and return the input unchanged when parsing
 * fails, including for null.
 */
package com.quatalia.farmxtension.util;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

    public static String doubleToString(double value) {
        return NumberFormat.getInstance(LocaleExt.INDONESIA).format(value);
    }

    public static String doubleToStringDefault(double value) {
        return NumberFormat.getInstance(Locale.getDefault()).format(value);
    }

    /**
     * For example, "12.5kg" fails to parse and is returned as it is.
     */
    public static String stringToString(String value) {
        try {
            return doubleToString(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String stringToStringDefault(String value) {
        try {
            return doubleToStringDefault(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }
}
