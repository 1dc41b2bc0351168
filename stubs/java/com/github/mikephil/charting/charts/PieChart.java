// Stand-in for MPAndroidChart's PieChart: draws one slice per entry with a hole in the middle;
// a tapped slice is shifted out and selected. It does not rotate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    /**
     * Stored only: this stub draws no centre text, while MPAndroidChart draws the chart's centre
     * text in the hole.
     */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    /**
     * Stored only; MPAndroidChart lets a drag rotate the pie when this is true.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - dp(data.getDataSet().getSelectionShift() + 2);
    }

    private float total() {
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), total = total();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * phase;
            float shift = highlight != null && (int) highlight.getX() == i ? dp(set.getSelectionShift()) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float ox = cx + (float) Math.cos(mid) * shift, oy = cy + (float) Math.sin(mid) * shift;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            // The slice space is taken off the sweep as degrees; MPAndroidChart reads it as a gap
            // in dp.
            canvas.drawArc(new RectF(ox - r, oy - r, ox + r, oy + r), angle, Math.max(sweep - set.getSliceSpace(), 0f), true, paint);
            if (drawEntryLabels || data.isDrawValues()) {
                String value = usePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", set.getEntryForIndex(i).getY() / total * 100f)
                        : String.valueOf(set.getEntryForIndex(i).getY());
                String text = drawEntryLabels ? set.getEntryForIndex(i).getLabel() : "";
                text = data.isDrawValues() ? (text + " " + value).trim() : text;
                paint.setColor(data.getValueTextColor() != 0 ? data.getValueTextColor() : Color.WHITE);
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                float lr = r * (drawHole ? (1f + holeRadius / 100f) / 2f : 0.6f);
                canvas.drawText(text, cx + (float) Math.cos(mid) * lr, cy + (float) Math.sin(mid) * lr, paint);
            }
            angle += sweep;
        }
        if (drawHole && transparentCircleRadius > holeRadius) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
    }

    @Override
    protected Highlight hitTest(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f, r = radius(), total = total();
        double distance = Math.hypot(dx, dy);
        if (distance > r || (drawHole && distance < r * holeRadius / 100f) || total <= 0) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getY() / total * 360f;
            if (angle < start) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        int index = (int) h.getX();
        return index < data.getDataSet().getEntryCount() ? data.getDataSet().getEntryForIndex(index) : null;
    }

    @Override
    protected float[] markerPosition(Highlight h) {
        float total = total(), angle = rotationAngle;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < (int) h.getX(); i++) {
            angle += set.getEntryForIndex(i).getY() / total * 360f;
        }
        double mid = Math.toRadians(angle + set.getEntryForIndex((int) h.getX()).getY() / total * 180f);
        float r = radius() * 0.85f;
        return new float[] {getWidth() / 2f + (float) Math.cos(mid) * r, getHeight() / 2f + (float) Math.sin(mid) * r};
    }
}
