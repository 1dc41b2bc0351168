// Stand-in for MPAndroidChart's ColorTemplate: ready-made colour lists for slices and lines.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * These colours differ from MPAndroidChart's lists of the same names.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 60, 60), Color.rgb(240, 150, 30), Color.rgb(240, 210, 40),
            Color.rgb(60, 160, 90), Color.rgb(50, 110, 200)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 160, 200), Color.rgb(200, 170, 130), Color.rgb(160, 200, 150),
            Color.rgb(210, 150, 170), Color.rgb(170, 150, 210)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 90, 140), Color.rgb(250, 180, 90), Color.rgb(250, 230, 110),
            Color.rgb(100, 200, 170), Color.rgb(60, 170, 210)
    };
}
