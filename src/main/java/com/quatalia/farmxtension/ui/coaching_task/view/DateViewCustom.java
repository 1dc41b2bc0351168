/*
 * Date row of the coaching task form. Tapping its text opens a date picker set to the row's
 * current value, and the picked day goes back through changeValue. showValue and setInputEnabled
 * act on that text view only.
 */
package com.quatalia.farmxtension.ui.coaching_task.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.hisp.dhis.client.sdk.ui.models.FormEntityDate;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date row of the coaching task form; its value is "yyyy-MM-dd".
 */
public class DateViewCustom extends FormRowViewCustom<FormEntityDate> {

    private final TextView mDate;

    public DateViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDate = new TextView(context);
        // Gives the row at least 48dp in pixels; with a density of 2.0 that is 96.
        mDate.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        addView(mDate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDate.setOnClickListener(v -> pick());
    }

    private void pick() {
        // Taps do nothing until an entity is set.
        if (mEntity == null) return;
        Calendar calendar = Calendar.getInstance();
        String[] parts = getDataValue().split("-");
        // A value that does not split into three parts leaves the picker on today. A part that is
        // not a number is logged and also leaves today, because set runs only after all three
        // parse.
        if (parts.length == 3) {
            try {
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(getContext(), (view, year, month, day) -> {
            // Calendar months count from 0, so month 0 is written 01, and day 5 of that month ends
            // the value in -01-05; the same text goes in as both arguments.
            String value = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            changeValue(value, value);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void showValue(String value) {
        mDate.setText(value);
    }

    @Override
    protected void setInputEnabled(boolean enabled) {
        mDate.setEnabled(enabled);
    }
}
