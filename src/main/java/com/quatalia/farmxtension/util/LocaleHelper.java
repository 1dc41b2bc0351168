package com.quatalia.farmxtension.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the app (kept in the app's preferences as "lang"; the device's
 * language until one is chosen), applied to a context's resources.
 */
public class LocaleHelper {

    private static final String PREFS = "com.quatalia.fbs";
    private static final String KEY_LANGUAGE = "lang";

    public static Context onAttach(Context context) {
        if (context == null) return null;
        String language = getLanguage(context);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (!language.equals(configuration.getLocales().get(0).getLanguage())) {
            configuration.setLocale(new Locale(language));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }
}
