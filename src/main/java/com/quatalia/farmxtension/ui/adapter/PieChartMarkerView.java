/*
 * Fills a pie-chart marker with the highlighted slice's label and its value as currency each time
 * a slice is highlighted.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.util.StringUtils;

/**
 * Marker of the pie chart: shows the tapped slice's label and its amount as currency.
 */
public class PieChartMarkerView extends MarkerView {

    private final TextView tvContent;

    public PieChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only a PieEntry carries a label; any other entry shows the amount alone. A slice
        // labelled "Feed" shows "Feed" on one line and its amount on the next.
        String label = e instanceof PieEntry ? ((PieEntry) e).getLabel() + "\n" : "";
        tvContent.setText(label + StringUtils.formatCurrency(e.getY(), true));
        // The superclass call measures and lays out the marker, so the text is set before it.
        super.refreshContent(e, highlight);
    }
}
