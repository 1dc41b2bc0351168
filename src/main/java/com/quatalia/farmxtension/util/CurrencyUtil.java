/*
 * Formats amounts as currency text, either in the Indonesian locale from LocaleExt or in the
 * device's default locale. The double methods do the formatting. The String overloads parse with
 * Double.parseDouble, delegate to the double methods, and return the input unchanged on any
 * failure, including null. Overloads that take a currency code replace the locale's currency with
 * that ISO 4217 code but keep the locale's symbols and grouping.
 */
package com.quatalia.farmxtension.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyUtil {

    // currency not default
    public static String doubleToString(double value) {
        return NumberFormat.getCurrencyInstance(LocaleExt.INDONESIA).format(value);
    }

    public static String doubleToStringDefault(double value) {
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(value);
    }

    public static String doubleToStringWithFractionDigits(double value, int fractionDigits) {
        NumberFormat format = NumberFormat.getCurrencyInstance(LocaleExt.INDONESIA);
        // When the new maximum is below the locale's minimum fraction digits, NumberFormat lowers
        // the minimum too, so passing 0 prints whole units only.
        format.setMaximumFractionDigits(fractionDigits);
        return format.format(value);
    }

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

    public static String stringToString(String currency, String value) {
        try {
            return doubleToString(currency, Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String stringToStringDefault(String currency, String value) {
        try {
            return doubleToStringDefault(currency, Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String doubleToString(String currency, double value) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(LocaleExt.INDONESIA);
        // An unknown code makes Currency.getInstance throw, which propagates from this method but
        // is caught by the String overload, which then returns the raw value.
        formatter.setCurrency(Currency.getInstance(currency));
        // Amounts are rounded to whole units, e.g. 999.7 becomes 1000 before grouping; the
        // default-locale variant below keeps the currency's usual fraction digits.
        formatter.setMaximumFractionDigits(0);
        return formatter.format(value);
    }

    public static String doubleToStringDefault(String currency, double value) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatter.setCurrency(Currency.getInstance(currency));
        return formatter.format(value);
    }
}
