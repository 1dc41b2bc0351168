package com.quatalia.farmxtension.util.chart;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * X labels of a day chart whose x is the start day of the month plus the number of days since the
 * start: each label is the day of month, and the first day of a month also names the month. The
 * sticky view names the month the chart starts in.
 */
public class StickyDateAxisValueFormatter extends ValueFormatter {

    private final long mStartMillis;
    private final int mStartDay;
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

    public StickyDateAxisValueFormatter(LineChart chart, TextView sticky, long startMillis) {
        mStartMillis = startMillis;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startMillis);
        mStartDay = cal.get(Calendar.DAY_OF_MONTH);
        if (sticky != null) sticky.setText(mMonthFormat.format(cal.getTime()));
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mStartMillis);
        cal.add(Calendar.DAY_OF_MONTH, Math.round(value) - mStartDay);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day == 1 ? day + " " + mMonthFormat.format(cal.getTime()) : String.valueOf(day);
    }
}
