/*
 * Callbacks a sign-in presenter uses to report request results, a login response, metadata, and
 * the app version with its force-update flag.
 */
package com.quatalia.farmxtension.ui.newsignin;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface NewSigninMvpView extends MvpView {

    void showRequestSuccess(String message);

    void showRequestFailed(String message);

    void showLoginSuccess(JsonObject response);

    void showGetMetaData(JsonObject response);

    void showGetUpdateSuccess(String appVersion, String forceUpdate);
}
