/*
 * Converts between Date objects and strings with SimpleDateFormat, building a new formatter on
 * every call, and produces chat-style timestamps. The pattern constants feed dateToString and
 * stringToDate, which use the device's default locale and zone, and their Utc twins, which format
 * or parse in UTC. The String-to-String methods chain a parse and a format inside try/catch and
 * return the original string when either step fails, so callers get the raw input back instead of
 * an exception. Only stringToDate propagates ParseException, while the single-step Utc methods
 * return null on failure.
 */
package com.quatalia.farmxtension.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Several constants share a pattern, e.g. SERVER equals YYYYMMDDHHMMSS and DDMMYYYYHHMMSS
     * equals DD_MM_YYYYHHMMSS, so either name gives the same output; month text from MMM or MMMM
     * follows the formatter's locale.
     */
    public static final String YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String DDMMYYYYHHMMSS = "dd MM yyyy HH:mm:ss";
    public static final String DDMMYYYYHHMM = "dd MM yyyy HH:mm";
    public static final String DDMMYYYY = "dd MM yyyy";
    public static final String DD_MMMM_YYYYHHMMSS = "dd MMMM yyyy HH:mm:ss";
    public static final String DD_MMMM_YYYY = "dd MMMM yyyy";
    public static final String DDMMMMYYYYHHMMSS = "dd MMMM yyyy HH:mm:ss";
    public static final String DDMMMMYYYYHHMM = "dd MMMM yyyy HH:mm";
    public static final String DDMMMMYYYY = "dd MMMM yyyy";
    public static final String DD_MMM_YYYY = "dd MMM yyyy";
    public static final String DDMMMYYYYHHMM = "dd MMM yyyy HH:mm";
    public static final String DDMMMYYYYHHMMSS = "dd MMM yyyy HH:mm:ss";
    public static final String DDMMMYYYY = "dd MMM yyyy";
    public static final String YYYYMMDDTHHMMSS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String SERVER = "yyyy-MM-dd HH:mm:ss";
    public static final String HHMM = "HH:mm";
    public static final String HHMMSS = "HH:mm:ss";
    public static final String DD_MM_YYYYHHMMSS = "dd MM yyyy HH:mm:ss";
    public static final String DD_MM_YYYYHHMM = "dd MM yyyy HH:mm";
    /**
     * Unlike DDMMYYYY, which separates its fields with spaces, this pattern uses hyphens.
     */
    public static final String DD_MM_YYYY = "dd-MM-yyyy";
    public static final String DD_MMMM_YYYYHHMM = "dd MMMM yyyy HH:mm";
    public static final String DD_MMM_YY = "dd MMM yy";
    public static final String DD_MMM_YYYYHHMM = "dd MMM yyyy HH:mm";
    public static final String DD_MMM_YYYYHHMMSS = "dd MMM yyyy HH:mm:ss";
    public static final String MMM = "MMM";
    public static final String YYYYMMDD = "yyyy-MM-dd";

    public static String dateToString(String outputDateFormatOld, Date date) {
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputDateFormatOld, Locale.getDefault());
        outputDateFormat.setTimeZone(TimeZone.getDefault());
        return outputDateFormat.format(date);
    }

    public static String dateToStringUtc(String outputDateFormatOld, Date date) {
        try {
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputDateFormatOld, Locale.getDefault());
            // Only the zone changes; the locale stays the default, so month names still follow the
            // device language. Any failure, such as a null date or a bad pattern, yields null.
            outputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return outputDateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDateStringFromDate(Date messageTime) {
        // Locale.US and the default zone fix the dd/MM/yyyy shape, and getLastMessageTimestamp
        // compares these strings to decide whether two instants fall on the same calendar day.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return myFormat.format(messageTime);
    }

    public static String getLastMessageTimestamp(Date messageTime) {
        if (messageTime != null) {
            Calendar now = Calendar.getInstance();
            Calendar messageTimeCalendar = Calendar.getInstance();
            messageTimeCalendar.setTime(messageTime);
            // same calendar date as one day before today
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);

            // Days are compared through their dd/MM/yyyy strings, so the time of day is ignored. A
            // message from today returns its HH:mm time, and a message at either 00:01 or 23:59
            // yesterday returns "Yesterday". Anything older, or dated after today, falls through
            // to the dd/MM/yyyy string.
            if (getDateStringFromDate(now.getTime()).equals(getDateStringFromDate(messageTimeCalendar.getTime()))) {
                return getTimeStringFromDate(messageTime);
            }
            else if (getDateStringFromDate(yesterday.getTime()).equals(getDateStringFromDate(messageTimeCalendar.getTime()))) {
                return "Yesterday";
            }
            else {
                return getDateStringFromDate(messageTime);
            }
        }
        else {
            return null;
        }
    }

    public static String getTimeStringFromDate(Date messageTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return dateFormat.format(messageTime);
    }

    public static String now() {
        Date date = new Date();
        return dateToString(YYYYMMDDHHMMSS, date);
    }

    public static String nowUtc() {
        Date date = new Date();
        return dateToStringUtc(YYYYMMDDHHMMSS, date);
    }

    public static Date stringToDate(String inputDateFormatOld, String date) throws ParseException {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputDateFormatOld, Locale.getDefault());
        inputDateFormat.setTimeZone(TimeZone.getDefault());
        return inputDateFormat.parse(date);
    }

    /**
     * Reads the text as UTC wall-clock time; a parse error, null text or a bad pattern returns
     * null instead of throwing.
     */
    public static Date stringToDateUtc(String inputDateFormatOld, String date) {
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputDateFormatOld, Locale.getDefault());
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return inputDateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String stringToString(String outputDateFormatOld, String date) {
        try {
            // The input must start with the yyyy-MM-dd HH:mm:ss shape; e.g. "12:30" alone fails to
            // parse and is returned unchanged.
            return dateToString(outputDateFormatOld, stringToDate(YYYYMMDDHHMMSS, date));
        } catch (Exception e) {
            return date;
        }
    }

    public static String stringToStringUtc(String outputDateFormatOld, String date) {
        try {
            // The input is parsed as device-local time but written out in UTC, so on a device at
            // UTC+7 an input time of 10:00 comes out as 03:00, with the date rolling back when the
            // shift crosses midnight.
            return dateToStringUtc(outputDateFormatOld, stringToDate(YYYYMMDDHHMMSS, date));
        } catch (Exception e) {
            return date;
        }
    }

    public static String stringToString(String inputDateFormatOld, String outputDateFormatOld, String date) {
        try {
            return dateToString(outputDateFormatOld, stringToDate(inputDateFormatOld, date));
        } catch (Exception e) {
            return date;
        }
    }

    public static String stringToStringUtc(String inputDateFormatOld, String outputDateFormatOld, String date) {
        try {
            return dateToStringUtc(outputDateFormatOld, stringToDate(inputDateFormatOld, date));
        } catch (Exception e) {
            return date;
        }
    }
}
