// Stand-in for the Freshchat support-chat SDK, local part only: it keeps the user, the push token
// and the messages in the app's preferences ("freshchat"), writes them to the log, and shows a
// tag's conversation as a plain dialog. Nothing is sent to a support desk.
package com.freshchat.consumer.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static final String PREFS = "freshchat";
    private static Freshchat instance;
    private final Context app;
    private final SharedPreferences prefs;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat(Context context) {
        app = context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized Freshchat getInstance(Context context) {
        // one instance per application: a new application (a restarted process) starts anew
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new Freshchat(context);
        }
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (user == null) {
            throw new MethodNotAllowedException("no user given");
        }
        this.user = user;
        Log.i(TAG, "user: " + user);
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            editor.putString("property." + property.getKey(), property.getValue());
        }
        editor.apply();
    }

    /** Ties this device's conversations to an external id; a second, different id is refused. */
    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        String known = prefs.getString("externalId", null);
        if (known != null && !known.equals(externalId)) {
            throw new MethodNotAllowedException("user already identified as " + known);
        }
        prefs.edit().putString("externalId", externalId).putString("restoreId", restoreId).apply();
    }

    public void setPushRegistrationToken(String token) {
        prefs.edit().putString("pushToken", token).apply();
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).keep(message.getTag(), "me", message.getMessage());
    }

    /** Shows the kept messages of the options' tags in a dialog. */
    public static void showConversations(Context context, ConversationOptions options) {
        StringBuilder text = new StringBuilder();
        for (String[] m : getInstance(context).messages()) {
            if (options.getTags().isEmpty() || options.getTags().contains(m[0])) {
                text.append(m[1]).append(": ").append(m[2]).append("\n\n");
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(options.getTitle())
                .setMessage(text.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A support-chat push carries "source": "freshchat" in its data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        getInstance(context).keep(data.get("tag"), "support", data.get("message"));
    }

    private synchronized void keep(String tag, String from, String text) {
        Log.i(TAG, "[" + tag + "] " + from + ": " + text);
        try {
            JSONArray all = new JSONArray(prefs.getString("messages", "[]"));
            all.put(new JSONObject().put("tag", tag).put("from", from).put("text", text));
            prefs.edit().putString("messages", all.toString()).apply();
        } catch (JSONException e) {
            Log.e(TAG, "message not kept", e);
        }
    }

    /** The kept messages as {tag, from, text}. */
    private synchronized List<String[]> messages() {
        List<String[]> list = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(prefs.getString("messages", "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject m = all.getJSONObject(i);
                list.add(new String[] {m.optString("tag"), m.optString("from"), m.optString("text")});
            }
        } catch (JSONException e) {
            Log.e(TAG, "messages unreadable", e);
        }
        return list;
    }
}
