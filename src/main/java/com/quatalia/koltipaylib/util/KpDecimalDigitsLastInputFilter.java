package com.quatalia.koltipaylib.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than the given number of digits in the field; separators
 * do not count.
 */
public class KpDecimalDigitsLastInputFilter implements InputFilter {

    private final int maxDigits;

    public KpDecimalDigitsLastInputFilter(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.replaceAll("[^0-9]", "").length() > maxDigits ? "" : null;
    }
}
