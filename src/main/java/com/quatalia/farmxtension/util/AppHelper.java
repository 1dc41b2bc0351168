package com.quatalia.farmxtension.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.model.User2;

import java.util.UUID;

/**
 * Static access to the app mode and the signed-in user, for code that has no DataManager at hand
 * (workers, services, statics).
 */
public class AppHelper {

    private static final String PREF_MODE = "mode";
    private static final String PREF_UNIQ_ID = "appUniqID";

    private static SharedPreferences prefs() {
        return BoilerplateApplication.mContext.getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static DataManager dataManager() {
        return BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();
    }

    /**
     * The server set the app works against: "live", "devel" or "demo" (pref "mode", "live" when
     * unset).
     */
    public static String appMode() {
        return prefs().getString(PREF_MODE, "live");
    }

    /**
     * The user name of the signed-in user, "" when nobody is signed in.
     */
    public static String getCurrUser() {
        String userName = dataManager().getUserName();
        return userName == null ? "" : userName;
    }

    public static String getFbsUserName() {
        return getCurrUser();
    }

    /**
     * The token the sign-in answered with, "" when nobody is signed in.
     */
    public static String getCognitoJwtToken() {
        User2 user = dataManager().getUser();
        return (user == null || user.token() == null) ? "" : user.token();
    }

    /**
     * The Authorization value of the signed-in user, "" when nobody is signed in.
     */
    public static String getBasicAuth() {
        String token = getCognitoJwtToken();
        return TextUtils.isEmpty(token) ? "" : "Bearer " + token;
    }

    /**
     * An id of this installation, made once and kept.
     */
    public static String appUniqID() {
        String id = prefs().getString(PREF_UNIQ_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(PREF_UNIQ_ID, id).apply();
        }
        return id;
    }

    public static String formatException(Exception exception) {
        if (exception == null) return "";
        String message = exception.getLocalizedMessage();
        return TextUtils.isEmpty(message) ? exception.getClass().getSimpleName() : message;
    }
}
