// Stand-in for Qiscus's QiscusCore, local part only: keeps the push token in the log and in
// memory. No chat user is set up here (nothing in the app logs one in), so hasSetupUser() is false.
package com.qiscus.sdk.chat.core;

import android.util.Log;

import com.qiscus.sdk.chat.core.data.model.QiscusAccount;

public class QiscusCore {
    private static final String TAG = "QiscusCore";
    private static volatile String deviceToken;

    public interface SetUserListener {
        void onSuccess(QiscusAccount qiscusAccount);

        void onError(Throwable throwable);
    }

    public static boolean hasSetupUser() {
        return false;
    }

    public static void registerDeviceToken(String token) {
        deviceToken = token;
        Log.i(TAG, "device token: " + deviceToken);
    }
}
