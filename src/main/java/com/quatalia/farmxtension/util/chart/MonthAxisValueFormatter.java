/*
 * Maps a chart x value to the short month name of the default locale, read once at construction.
 */
package com.quatalia.farmxtension.util.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormatSymbols;

/**
 * X labels of a year chart: x 0 is January, x 11 December.
 */
public class MonthAxisValueFormatter extends ValueFormatter {

    private final String[] mMonths = DateFormatSymbols.getInstance().getShortMonths();

    public MonthAxisValueFormatter(LineChart chart) {
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Rounding puts 0.4 on January, and values outside 0 to 11 get an empty label, which also
        // skips the thirteenth, empty entry of getShortMonths.
        int month = Math.round(value);
        return month >= 0 && month < 12 ? mMonths[month] : "";
    }
}
