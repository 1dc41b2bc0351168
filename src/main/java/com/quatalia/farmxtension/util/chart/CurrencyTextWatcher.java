/*
 * Reformats a numeric EditText after every edit: non-digits are dropped, the digits are parsed as
 * a long, and the text is rewritten with the DecimalFormat pattern when it differs. The listener
 * receives the parsed number after each edit.
 */
package com.quatalia.farmxtension.util.chart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Keeps a whole-number field formatted with the given pattern (for example "#,###") while the
 * user types, and reports the number typed (0 when empty).
 */
public class CurrencyTextWatcher implements TextWatcher {

    public interface OnNumberChangeListener {
        void onNumberChange(Number number);
    }

    private final EditText mEditText;
    private final DecimalFormat mFormat;
    private final OnNumberChangeListener mListener;

    public CurrencyTextWatcher(EditText editText, String pattern, OnNumberChangeListener listener) {
        mEditText = editText;
        mFormat = new DecimalFormat(pattern);
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Separators are stripped first so formatted text can be parsed again, e.g. "1,2345"
        // becomes 12345 and shows as 12,345 where the locale groups with commas.
        String digits = s.toString().replaceAll("[^0-9]", "");
        long number = 0;
        try {
            if (!digits.isEmpty()) number = Long.parseLong(digits);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Empty input stays empty rather than showing a formatted zero.
        String formatted = digits.isEmpty() ? "" : mFormat.format(number);
        // The watcher is removed around setText so the rewrite does not run this method again, and
        // the cursor then moves to the end.
        if (!formatted.equals(s.toString())) {
            mEditText.removeTextChangedListener(this);
            mEditText.setText(formatted);
            mEditText.setSelection(formatted.length());
            mEditText.addTextChangedListener(this);
        }
        if (mListener != null) mListener.onNumberChange(number);
    }
}
