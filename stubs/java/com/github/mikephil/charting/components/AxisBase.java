// Stand-in for MPAndroidChart's AxisBase: labels, grid and minimum of a chart axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private Float axisMinimum;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setLabelCount(int count) { labelCount = count; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public float getGranularity() { return granularity; }
    public int getLabelCount() { return labelCount; }
    /** The set minimum, or null to start at the data's minimum. */
    public Float getAxisMinimum() { return axisMinimum; }

    /** The text shown for an axis value: the formatter's, or the plain number. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
