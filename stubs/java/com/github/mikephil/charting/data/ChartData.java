// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows and the value range they span.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final List<S> dataSets;
    private int valueTextColor;
    private float valueTextSize = 10f;
    private boolean drawValues = true;
    private float xMin, xMax, yMin, yMax;

    @SafeVarargs
    protected ChartData(S... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public S getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the x and y range after entries were replaced. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE; xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE; yMax = -Float.MAX_VALUE;
        for (S set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        }
        // With no entries this stub sets the whole range to 0, where MPAndroidChart leaves the
        // minimums and maximums at their extreme starting values.
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    /** The colours of all data sets, in order. */
    public int[] getColors() {
        List<Integer> all = new ArrayList<>();
        for (S set : dataSets) {
            all.addAll(set.getColors());
        }
        int[] colors = new int[all.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = all.get(i);
        }
        return colors;
    }

    /**
     * This stub stores these three settings on the chart data only, where MPAndroidChart passes
     * each value on to every data set.
     */
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public int getValueTextColor() { return valueTextColor; }
    public float getValueTextSize() { return valueTextSize; }
    public boolean isDrawValues() { return drawValues; }
    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
}
