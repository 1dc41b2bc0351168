// Stand-in for MPAndroidChart's LineDataSet: one line series and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /** Line shape. The plain chart draws both modes as straight segments. */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    int circleColor = Color.rgb(140, 234, 255);
    float lineWidth = 1f;
    float circleRadius = 4f;
    boolean drawCircleHole = true;
    int fillColor = Color.rgb(140, 234, 255);
    int fillAlpha = 85;
    Drawable fillDrawable;
    boolean drawFilled;
    int highLightColor = Color.rgb(255, 187, 115);
    Mode mode = Mode.LINEAR;
    float cubicIntensity = 0.2f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public void setCircleColor(int color) { circleColor = color; }
    /**
     * This stub keeps the width as given, where MPAndroidChart clamps it to between 0 and 10 dp
     * and stores it in pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setFillColor(int color) { fillColor = color; fillDrawable = null; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setMode(Mode mode) { this.mode = mode; }
    /**
     * This stub keeps the intensity as given, where MPAndroidChart clamps it to between 0.05 and
     * 1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }

    public int getCircleColor() { return circleColor; }
    public float getLineWidth() { return lineWidth; }
    public float getCircleRadius() { return circleRadius; }
    public boolean isDrawCircleHole() { return drawCircleHole; }
    public int getFillColor() { return fillColor; }
    public int getFillAlpha() { return fillAlpha; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public boolean isDrawFilled() { return drawFilled; }
    public int getHighLightColor() { return highLightColor; }
}
