// Stand-in for MPAndroidChart's Chart: a plain View that keeps its data and settings, draws them
// with Canvas, and on a tap selects the nearest entry, tells the listener and shows the marker.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Share of the data drawn so far by a running animation, 0 to 1. */
    protected float phase = 1f;
    protected Highlight highlight;
    protected Entry highlightedEntry;
    /**
     * Description and legend are only kept for callers to configure; MPAndroidChart draws both,
     * this stub draws neither.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Stored only; this stub never flings, while MPAndroidChart uses it to slow a drag's momentum.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraBottomOffset;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the data inside the view; called only when there is data. */
    protected abstract void drawData(Canvas canvas);

    /** The selection under a tap at (x, y), or null. */
    protected abstract Highlight hitTest(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    /** Where the marker of the selected entry points to, in view pixels. */
    protected abstract float[] markerPosition(Highlight h);

    public void setData(T data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is kept and drawn; MPAndroidChart keeps them all.
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        highlightedEntry = highlight == null || data == null ? null : entryFor(highlight);
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null);
    }

    /**
     * In MPAndroidChart this grows values up from the baseline; here it drives the same phase as
     * animateX.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing);
    }

    private void animate(int durationMillis, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Without easing the animator keeps its default accelerate-decelerate curve, whereas
        // MPAndroidChart's animateX(int) runs linearly.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean isEmpty() {
        if (data == null) {
            return true;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        if (drawMarkers && marker != null && highlight != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlight);
            float[] p = markerPosition(highlight);
            float x = Math.max(0, Math.min(p[0] - marker.getWidth() / 2f, getWidth() - marker.getWidth()));
            float y = Math.max(0, p[1] - marker.getHeight());
            canvas.save();
            canvas.translate(x, y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            Highlight h = hitTest(event.getX(), event.getY());
            // Tapping the selected entry again selects it anew here; MPAndroidChart clears the
            // selection instead.
            if (h != null) {
                highlight = h;
                highlightedEntry = entryFor(h);
                if (listener != null) {
                    listener.onValueSelected(highlightedEntry, h);
                }
            } else if (highlight != null) {
                highlight = null;
                highlightedEntry = null;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
