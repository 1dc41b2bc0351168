/*
 * Puts the highlighted entry's y value, formatted as currency, into the marker's text view each
 * time a line-chart value is highlighted.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.util.StringUtils;

/**
 * Marker of the line charts: shows the highlighted value as currency.
 */
public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(StringUtils.formatCurrency(e.getY(), true));
        // The superclass call measures and lays out the marker, so the text has to be set first
        // for the marker to size itself to the new value.
        super.refreshContent(e, highlight);
    }
}
