/*
 * Receives the result of registering the chat user with QiscusCore and only logs it: a failed call
 * logs the HTTP error body or a network message, and a successful one logs the returned account.
 */
package com.quatalia.farmxtension.data;

import android.util.Log;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;

import java.io.IOException;

import retrofit2.HttpException;

class DataManagerSetUserListener implements QiscusCore.SetUserListener{
    DataManagerSetUserListener(DataManager dataManager) {
    }

    @Override
    public void onError(Throwable throwable) {
        // Throwables that are neither HttpException nor IOException match no branch and are not
        // logged.
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            try {
                Log.e("SigninPresenter", error.response().errorBody().string());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (throwable instanceof IOException) {
            Log.e("SigninPresenter", "Network error while setting chat user", throwable);
        }
    }

    @Override
    public void onSuccess(QiscusAccount qiscusAccount) {
        Log.e("SigninPresenter",qiscusAccount.toString());

    }

}
