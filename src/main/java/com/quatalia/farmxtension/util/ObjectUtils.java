package com.quatalia.farmxtension.util;

public class ObjectUtils {

    /**
     * True for null, a number equal to zero and an empty or "0" text.
     */
    public static boolean isNullorZero(Object value) {
        if (value == null) return true;
        if (value instanceof Number) return ((Number) value).doubleValue() == 0;
        String text = value.toString().trim();
        return text.isEmpty() || "0".equals(text);
    }
}
