// Stand-in for MPAndroidChart's ComponentBase: on/off switch and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    /** Text size in dp. */
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }

    public boolean isEnabled() { return enabled; }
    public Typeface getTypeface() { return typeface; }
    public float getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }
}
