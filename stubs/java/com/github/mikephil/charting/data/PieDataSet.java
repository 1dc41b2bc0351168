// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie and the space and shift between them.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private boolean drawIcons = true;
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setSelectionShift(float shift) { selectionShift = shift; }

    public float getSliceSpace() { return sliceSpace; }
    public float getSelectionShift() { return selectionShift; }
}
