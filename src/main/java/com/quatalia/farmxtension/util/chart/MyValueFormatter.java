package com.quatalia.farmxtension.util.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Amount labels with thousands separators and no decimals, followed by the suffix, if any.
 */
public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
    private final String mSuffix;

    public MyValueFormatter(String suffix) {
        mSuffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return mSuffix == null || mSuffix.isEmpty() ? mFormat.format(value) : mFormat.format(value) + " " + mSuffix;
    }
}
