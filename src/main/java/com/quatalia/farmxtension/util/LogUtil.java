/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.quatalia.farmxtension.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "FBS";

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
