/*
 * Static helpers for converting images to and from Base64, formatting and parsing amounts,
 * replacing null values with defaults, generating random codes and copying text to the clipboard.
 * Apart from getFormatedCurrency, which reads the currency from the data manager, the helpers hold
 * no state and do not depend on each other.
 */
package com.quatalia.koltipaylib.util;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.core.KoltipayManager;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class KpUtils {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final String ALLOWED_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final String ALLOWED_DIGIT = "0123456789";

    private static final int CODE_SIZE = 11;

    /**
     * 62 symbols: ten digits plus 52 letters.
     */
    private static final int NUMBER_OF_CODE_POINTS = ALLOWED_CHARS.length();

    /**
     * Matches one letter followed by ten alphanumerics, the shape kpGenerateCode produces for a
     * size of 11.
     */
    private static final Pattern CODE_PATTERN =
            Pattern.compile("^[a-zA-Z]{1}" + "[a-zA-Z0-9]{10}$");

    /**
     * Decodes only what follows the first comma, so a data-URI prefix ending in a comma is
     * skipped. With no comma, indexOf gives -1 and the whole string is decoded. BitmapFactory
     * returns null if the bytes are not an image.
     */
    public static Bitmap convert(String base64Str) throws IllegalArgumentException
    {
        byte[] decodedBytes = Base64.decode(
                base64Str.substring(base64Str.indexOf(",")  + 1),
                0
        );

        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public static String getFormatedAmount(double amount) {
        // Uses default-locale grouping with NumberFormat's default of at most three decimals, e.g.
        // 1234.5 gives "1,234.5" in a US locale.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        return format.format(amount);
    }

    public static String getFormatedCurrency(double amount) {
        KoltipayManager mDataManager = KoltiPayApp.getComponent().dataManager();
        String cur = mDataManager.getKpCurrency();
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        return cur+" " + format.format(amount);
    }

    public static Double kpEmptyDoubleIfNull(@Nullable Double value) {
        return value == null ? 0.0 : value;
    }

    public static Integer kpEmptyIntIfNull(@Nullable Integer value) {
        return value == null ? 0 : value;
    }

    public static String kpEmptyStringIfNull(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Both null and "" give "0"; whitespace such as " " is returned unchanged.
     */
    public static String kpEmptyStringNolIfNull(@Nullable String value) {
        if (value == null) return "0";
        try {
            if (value.equalsIgnoreCase("")) return "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Generate A Character code
     */

    public static String kpGenerateCode(int codeSize) {

        // The first character is always a letter. A codeSize of 0 fails on c[0], and a negative
        // size fails at array creation.
        SecureRandom rnd = new SecureRandom();

        char[] c = new char[codeSize];
        c[0] = LETTERS.charAt(rnd.nextInt(LETTERS.length()));

        for (int i = 1; i < codeSize; i++) {
            c[i] = ALLOWED_CHARS.charAt(rnd.nextInt(NUMBER_OF_CODE_POINTS));
        }
        return new String(c);
    }

    /**
     * Generate A Digit code
     */

    public static String kpGenerateCodeDigit(int codeSize) {

        SecureRandom rnd = new SecureRandom();

        char[] c = new char[codeSize];

        // May start with 0, and a size of 0 returns "".
        for (int i = 0; i < codeSize; i++) {
            c[i] = ALLOWED_DIGIT.charAt(rnd.nextInt(10));
        }
        return new String(c);
    }

    public static void setClipboard(Context context, String text) {
        // Uses the legacy text ClipboardManager only below Honeycomb; newer versions store a
        // ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * The PNG pass only measures size for the log. The returned Base64 is the JPEG at quality 100,
     * and DEFAULT inserts line breaks.
     */
    public static String convert(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        Log.d("Http Image Before","Size: "+outputStream.toByteArray().length);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        Log.d("Http Image After","Size: "+byteArray.length);

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Always shows two decimals with grouping in the default locale, e.g. 1234.5 gives "1,234.50"
     * in a US locale.
     */
    public static String kpGetLocalizedBigDecimalValue(BigDecimal value) {

        // Used to format number to string with group of thousands
        DecimalFormat mNumberFormat = new DecimalFormat();

        mNumberFormat.setGroupingUsed(true);
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setMinimumFractionDigits(2);

        return mNumberFormat.format(value);
    }

    public static BigDecimal kpParseCurrencyValue(String value) {
        BigDecimal currencyValue;

        try {
            // Strips commas, dots and whitespace before parsing, e.g. "1.500.000" becomes 1500000.
            // Null or other non-digit input throws, and the catch below turns it into ZERO.
            value = value.replaceAll(String.format("[,.\\s]"), "");
            currencyValue = new BigDecimal(value);

        } catch (Exception e) {
            Log.e("parseCurrencyValue", e.getMessage(), e);
            currencyValue = BigDecimal.ZERO;
        }

        return currencyValue;
    }

}
