// Stand-in for MPAndroidChart's LineChart: draws each line series with its fill and points over a
// plain grid, with axis labels from the axes' formatters; it does not drag or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    /**
     * A true value changes nothing here; MPAndroidChart then fills the plotting area with the grid
     * background colour.
     */
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    private void computeFrame() {
        left = dp(8) + (axisLeft.isEnabled() ? dp(40) : 0);
        // Room is kept for an enabled right axis, but this stub never draws its labels or grid;
        // MPAndroidChart draws both.
        right = getWidth() - dp(8) - (axisRight.isEnabled() ? dp(40) : 0);
        top = dp(8);
        bottom = getHeight() - dp(8) - (xAxis.isEnabled() ? dp(xAxis.getTextSize() + 6) : 0) - dp(getExtraBottomOffset());
        xMin = data.getXMin();
        xMax = Math.max(data.getXMax(), xMin + 1f);
        // MPAndroidChart pads the range by 10% above and below by default; this stub adds no
        // padding.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : data.getYMin();
        yMax = Math.max(data.getYMax(), yMin + 1f);
    }

    private float toX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void setTextStyle(AxisBase axis, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeFrame();
        int rows = Math.max(axisLeft.getLabelCount(), 2);
        for (int i = 0; i < rows; i++) {
            float value = yMin + (yMax - yMin) * i / (rows - 1);
            float y = toY(value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                // A fixed light grey 1-pixel stroke, where MPAndroidChart uses the axis's grid
                // colour and width.
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                setTextStyle(axisLeft, Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(4), y, paint);
            }
        }
        // No vertical grid lines are drawn, though MPAndroidChart draws them for the x axis by
        // default.
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / Math.max(xAxis.getLabelCount(), 1)));
            setTextStyle(xAxis, Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top + paint.getTextSize() : bottom + paint.getTextSize() + dp(2);
            for (float x = xMin; x <= data.getXMax(); x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), toX(x), labelY, paint);
            }
        }
        // Point values are never drawn, unlike MPAndroidChart, which labels each point by default.
        for (int s = 0; s < data.getDataSetCount(); s++) {
            drawSet(canvas, data.getDataSetByIndex(s));
        }
        // Only the vertical highlight line is drawn; MPAndroidChart also draws a horizontal one by
        // default.
        if (highlight != null) {
            LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(toX(highlight.getX()), top, toX(highlight.getX()), bottom, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * phase);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(toX(e.getX()), toY(e.getY()));
            } else {
                line.lineTo(toX(e.getX()), toY(e.getY()));
            }
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(line);
            fill.lineTo(toX(set.getEntryForIndex(count - 1).getX()), bottom);
            fill.lineTo(toX(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            if (set.getFillDrawable() != null) {
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor(0));
        canvas.drawPath(line, paint);
        paint.setStrokeWidth(1f);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(toX(e.getX()), toY(e.getY()), dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHole()) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), dp(set.getCircleRadius()) / 2f, paint);
            }
        }
    }

    @Override
    protected Highlight hitTest(float x, float y) {
        computeFrame();
        Highlight best = null;
        float bestDistance = dp(32);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(toX(e.getX()) - x, (toY(e.getY()) - y) / 4f);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Highlight h) {
        computeFrame();
        return new float[] {toX(h.getX()), toY(h.getY())};
    }
}
