/*
 * Reformats an amount EditText after every edit into groups of three digits and hands the parsed
 * amount to a listener. While rewriting the text the watcher takes itself off the field, so the
 * rewrite does not trigger it again.
 */
package com.quatalia.koltipaylib.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Groups the digits typed into an amount field as the pattern shows (e.g. "###.###.###.###" groups
 * by three with '.') and reports the amount, or null for an empty field.
 */
public class KpCurrencyTextWatcher implements TextWatcher {

    public interface OnAfterTextChangedListener {
        void onAfterTextChanged(BigDecimal value);
    }

    private final EditText editText;
    private final char separator;
    private final OnAfterTextChangedListener listener;

    public KpCurrencyTextWatcher(EditText editText, String pattern, OnAfterTextChangedListener listener) {
        this.editText = editText;
        // The separator is the first non-'#' character of the pattern, or '.' when there is none;
        // the group width is always three.
        String separators = pattern.replace("#", "");
        this.separator = separators.isEmpty() ? '.' : separators.charAt(0);
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A separator goes before each digit that starts a group of three counted from the
            // right. For "1234567" (length 7) it lands before indexes 1 and 4, giving "1.234.567".
            if (i > 0 && (digits.length() - i) % 3 == 0) grouped.append(separator);
            grouped.append(digits.charAt(i));
        }
        // The text is rewritten only when it differs, with the watcher unhooked so setText does
        // not re-enter afterTextChanged; the cursor then moves to the end.
        if (!grouped.toString().equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            editText.addTextChangedListener(this);
        }
        // The listener is called once per edit, after any rewrite, with null for a field with no
        // digits. Leading zeros stay in the text but not in the value: "007" reports 7.
        listener.onAfterTextChanged(digits.isEmpty() ? null : new BigDecimal(digits));
    }
}
