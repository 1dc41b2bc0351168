package com.quatalia.farmxtension.util;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text of the app. Numbered formats (the int arguments):
 * 1 stored date-time "yyyy-MM-dd HH:mm:ss", 2 "yyyy-MM-dd" (what SQLite's date() compares),
 * 3 "dd MMM yyyy", 6 "dd MMMM yyyy", 7 "EEE, dd MMM yyyy", 8 "HH:mm", 9 "MMMM yyyy",
 * 12 "MMdd" (the key of the daily sales chart), 14 "yyyyMMddHHmmss" (folder names) and
 * 15 "yyyy-MM-dd HH:mm:ss" (exported date-times). Any other number means 1.
 */
public class DateUtils {

    private static final String STORED = "yyyy-MM-dd HH:mm:ss";
    private static final float MILLIS_PER_YEAR = 365.25f * 24 * 60 * 60 * 1000;

    private static SimpleDateFormat format(int format) {
        switch (format) {
            case 2:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            case 3:
                return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            case 6:
                return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            case 7:
                return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
            case 8:
                return new SimpleDateFormat("HH:mm", Locale.US);
            case 9:
                return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            case 12:
                return new SimpleDateFormat("MMdd", Locale.US);
            case 14:
                return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            default:
                return new SimpleDateFormat(STORED, Locale.US);
        }
    }

    /**
     * The epoch millis as local time in the given format; "" for null.
     */
    public static String utcTimeMillisToLocalTimeZone(Long millis, int format) {
        return millis == null ? "" : format(format).format(new Date(millis));
    }

    /**
     * The epoch millis as UTC "yyyy-MM-dd HH:mm:ss", the form the money book and the task calendar
     * store.
     */
    public static String utcTimeMillisToDateStringTimeZone(long millis) {
        SimpleDateFormat utc = new SimpleDateFormat(STORED, Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(millis));
    }

    /**
     * Reads a stored UTC "yyyy-MM-dd HH:mm:ss" as a date-time in the device's zone.
     */
    public static DateTime stringDateToLocalDate(String utcDate) {
        return DateTimeFormat.forPattern(STORED).withZoneUTC().parseDateTime(utcDate)
                .withZone(DateTimeZone.getDefault());
    }

    /**
     * Reads a local "yyyy-MM-dd HH:mm:ss", or a "yyyy-MM-dd"; null when it is neither.
     */
    @Nullable
    public static Date stringDateToDate(String date) {
        Date parsed = stringDateToDate(date, 1);
        return parsed != null ? parsed : stringDateToDate(date, 2);
    }

    /**
     * Reads a local date in the given format; null when it does not match.
     */
    @Nullable
    public static Date stringDateToDate(String date, int format) {
        try {
            return format(format).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Rewrites a date from one format into another; the text comes back unchanged when it does not
     * match the first.
     */
    public static String convertDateFormat(String date, int fromFormat, int toFormat) {
        Date parsed = stringDateToDate(date, fromFormat);
        return parsed == null ? date : format(toFormat).format(parsed);
    }

    public static Date localDate() {
        return new Date();
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The name of a month given as "01".."12".
     */
    public static String getMonthName(String month) {
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[Integer.parseInt(month) - 1];
    }

    /**
     * Years between two dates, in either order, e.g. 29.6.
     */
    public static float yearsBetween(Date from, Date to) {
        return Math.abs(to.getTime() - from.getTime()) / MILLIS_PER_YEAR;
    }
}
