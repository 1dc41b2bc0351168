// Stand-in for Qiscus's QiscusFirebaseMessagingUtil: takes (logs and claims) the pushes whose data
// carries the "qiscus_sdk" key and leaves all others to the app.
package com.qiscus.sdk.chat.core.util;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public class QiscusFirebaseMessagingUtil {
    public static boolean handleMessageReceived(RemoteMessage message) {
        if (!message.getData().containsKey("qiscus_sdk")) {
            return false;
        }
        Log.i("Qiscus", "chat push: " + message.getData());
        return true;
    }
}
