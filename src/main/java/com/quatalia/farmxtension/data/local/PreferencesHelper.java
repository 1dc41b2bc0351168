/*
 * Reads and writes string, boolean and float values by key in one private SharedPreferences file.
 * Writes go through apply, so the in-memory copy changes at once and the disk write happens in the
 * background.
 */
package com.quatalia.farmxtension.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {

    public static final String PREF_FILE_NAME = "com.quatalia.fbs";
    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance() {
        // Reaches the shared helper through the application's static context instead of through
        // injection.
        return BoilerplateApplication.get(BoilerplateApplication.mContext).getPreferences();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    /**
     * get and getString are identical: the default comes back only when the key is absent, and a
     * non-string value stored under the key makes SharedPreferences throw ClassCastException.
     */
    public String get(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public float getFloat(String key,float defValue) {
        return mPref.getFloat(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void put(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void removeByKey(String key) {
        mPref.edit().remove(key).apply();
    }

    public void put(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void put(String key, float value) {
        mPref.edit().putFloat(key, value).apply();
    }
}
