package com.quatalia.farmxtension.util;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers: amounts, transaction codes, month names, versions and formula parts.
 */
public class StringUtils {

    /**
     * An amount with the rupiah sign ("Rp 1.500"), or as a plain grouped number ("1.500").
     */
    public static String formatCurrency(double value, boolean withSymbol) {
        return withSymbol ? CurrencyUtil.doubleToStringWithFractionDigits(value, 0) : NumberUtil.doubleToString(value);
    }

    /**
     * A short number: 950, 1.5K, 2.3M, 1.1B.
     */
    public static String roundedMetricFormat(long value) {
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        String[] units = {"K", "M", "B", "T"};
        double scaled = value;
        int unit = -1;
        while (Math.abs(Double.parseDouble(String.format(Locale.US, "%.1f", scaled))) >= 1000 && unit < units.length - 1) {
            scaled /= 1000;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", scaled, units[unit]).replace(".0", "");
    }

    /**
     * A new transaction code: the prefix and the current time, e.g. JL230105142301123.
     */
    public static String generateKodeTransaksi(String prefix) {
        return prefix + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * Short name of a month, 0 for January.
     */
    public static String getMonthForInt(int month) {
        return new DateFormatSymbols(Locale.getDefault()).getShortMonths()[month];
    }

    /**
     * Full name of a month, 0 for January.
     */
    public static String getMonthLongNameForInt(int month) {
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[month];
    }

    public static String getValueOrDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String getValueOrDefault(String value) {
        return getValueOrDefault(value, "-");
    }

    public static String capitalize(String text) {
        return text == null || text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * Whether the latest version (e.g. "1.5.110") is above the current one (e.g. "1.5.106"),
     * compared number by number.
     */
    public static boolean compareVersionNeedUpdate(String current, String latest) {
        if (current == null || latest == null) {
            return false;
        }
        String[] a = current.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every text between open and close, e.g. "a[1] b[2]" with "[" and "]" gives {"1", "2"}; null
     * when there is none.
     */
    public static String[] substringsBetween(String text, String open, String close) {
        if (text == null || open == null || close == null || open.isEmpty() || close.isEmpty()) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int from = 0;
        while (true) {
            int start = text.indexOf(open, from);
            if (start < 0) {
                break;
            }
            start += open.length();
            int end = text.indexOf(close, start);
            if (end < 0) {
                break;
            }
            parts.add(text.substring(start, end));
            from = end + close.length();
        }
        return parts.isEmpty() ? null : parts.toArray(new String[0]);
    }

    /**
     * The JSON array of a file in the app's assets; an empty array when it cannot be read.
     */
    public static JsonArray getJsonFromAssets(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new JsonArray();
        }
    }
}
