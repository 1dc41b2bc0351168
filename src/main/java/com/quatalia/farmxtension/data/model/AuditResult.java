package com.quatalia.farmxtension.data.model;

import java.util.HashMap;

/**
 * The audit of an event: a colour per data element, and how many are orange and red.
 */
public class AuditResult {

    private final HashMap<String, String> colorMap;
    private final int orangeCount;
    private final int redCount;

    public AuditResult(HashMap<String, String> colorMap, int orangeCount, int redCount) {
        this.colorMap = colorMap;
        this.orangeCount = orangeCount;
        this.redCount = redCount;
    }

    public HashMap<String, String> getColorMap() {
        return colorMap;
    }

    public int getOrangeCount() {
        return orangeCount;
    }

    public int getRedCount() {
        return redCount;
    }
}
