/*
 * Collects device descriptors and a pseudo-identifier. The constructor measures the volume holding
 * the app's external downloads directory, total RAM and a marketing device name. It stores these
 * in static fields that the instance getters return, so every instance reports what the most
 * recent construction measured. uniqueId is static and independent of the constructor: it loads a
 * cached id from shared preferences or derives one from Build fields.
 */
package com.quatalia.farmxtension.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.jaredrummler.android.device.DeviceName;
import com.quatalia.farmxtension.BoilerplateApplication;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Each construction overwrites the static fields, so the getters on any instance return the
     * latest measurements.
     */
    public DeviceUtils(Context context) {
        storageSize = getInternalStorageSize(context);
        memorySize = getTotalMemorySize(context);
        deviceName = StringUtils.capitalize(Build.MANUFACTURER) + " " + DeviceName.getDeviceInfo(context, Build.DEVICE, Build.MODEL).marketName;
    }

    private String getInternalStorageSize(Context context) {
        File fileSD = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and the method then
        // falls back to the text below.
        if (fileSD != null) {
            StatFs statFS = new StatFs(fileSD.getPath());
            // Bytes are divided by 1024³, so 64,000,000,000 bytes becomes "59.60GB".
            float total = (float) statFS.getTotalBytes() / (1024.0f * 1024 * 1024);

            Log.e("STORAGE", "TOTAL " + total);

            return String.format(Locale.US, "%.2fGB", total);
        }
        return "Unknown Storage Size";
    }

    private static String storageSize = "";

    public String getInternalStorageSize() {
        return storageSize;
    }

    private String getTotalMemorySize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            // totalMem is in bytes and gets the same 1024³ scaling and two-decimal format as the
            // storage figure.
            float total = memInfo.totalMem / (1024.0f * 1024 * 1024);

            Log.e("MEMORY", "TOTAL " + total);

            return String.format(Locale.US, "%.2fGB", total);
        }
        return "Unknown Memory Size";
    }

    private static String memorySize = "";

    public String getTotalMemorySize() {
        return memorySize;
    }


    private static String deviceName = "";

    public String getDeviceName() {
        return deviceName;
    }

    public final static String PREF_INSTALL_ID = "installId2";
    public final static String PREF_UNIQUE_ID = "uniqueId2";

    private static String installId;
    private static String pseudoId;

    /**
     * Synchronized so that first calls don't race on loading and saving the cached id. The id is
     * read from the "com.quatalia.fbs" preferences before anything is derived.
     */
    public synchronized static String uniqueId() {
        if (pseudoId == null) {
            SharedPreferences sharedPrefs = BoilerplateApplication.get(BoilerplateApplication.mContext).getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE);
            pseudoId = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (pseudoId == null) {
                String abi = Build.SUPPORTED_ABIS[0];
                // Builds "00" followed by seven digits, each the last digit of a Build field's
                // length; e.g. a BOARD of length 12 contributes 2. The hashCode of this string
                // becomes the UUID's high 64 bits.
                String brand = "00" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                        + abi.length() % 10 + Build.DEVICE.length() % 10
                        + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                        + Build.PRODUCT.length() % 10;
                String serial;
                try {
                    // Build.SERIAL is read by reflection. When that read throws, the catch branch
                    // uses a fixed low half and saves the id under PREF_UNIQUE_ID, so later calls
                    // and restarts load the same value.
                    serial = Build.class.getField("SERIAL").get(null).toString();
                    UUID deviceUuid = new UUID(brand.hashCode(), serial.hashCode());
                    return deviceUuid.toString();
                } catch (Exception e) {
                    UUID deviceUuid = new UUID(brand.hashCode(), 2561773);
                    pseudoId = deviceUuid.toString();
                    sharedPrefs.edit().putString(PREF_UNIQUE_ID, pseudoId).apply();
                }
            }
        }
        return pseudoId;
    }
}
