/*
 * Receives Firebase Cloud Messaging traffic and routes it. Freshchat messages are passed to that
 * SDK. Qiscus messages are consumed and processing stops. Any data payload goes to the app's data
 * manager, and any notification payload becomes a system notification that opens
 * ResultNotifActivity. A refreshed token is saved under "fcmId". It is also sent to Qiscus and
 * Freshchat, but only once a Qiscus user exists. init() re-registers the saved token with Qiscus
 * and subscribes the device to its topics.
 */
package com.quatalia.farmxtension.data.remote;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.ui.koltipay.ResultNotifActivity;
import com.quatalia.farmxtension.util.AppHelper;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.util.QiscusFirebaseMessagingUtil;

import java.security.SecureRandom;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

  private static final String TAG = "FCM";
  /**
   * One of the three topics that init() subscribes to.
   */
  private static final String PUBLIC_TOPIC = "ktv";

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.v(TAG, "From: " + remoteMessage.getFrom());

    // A Freshchat message does not return here, so the data and notification checks below still
    // run for it. Only a Qiscus message ends processing early.
    if (Freshchat.isFreshchatNotification(remoteMessage)) {
      Freshchat.handleFcmMessage(this, remoteMessage);
    } else {
      final boolean isQiscusNotification = QiscusFirebaseMessagingUtil.handleMessageReceived(remoteMessage);
      if (isQiscusNotification) {
        return;
      }
    }

    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Log.v(TAG, "Message data payload: " + remoteMessage.getData());
      // The data manager is reached through the application component, using the static
      // application context.
      BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager()
          .handleDataMessageNotif(remoteMessage);
      handleNow();
    }

    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      Log.d(TAG, "FCM Message Channel ID: " + remoteMessage.getNotification().getChannelId());
      Log.d(TAG, "FCM Message Notification Body: " + remoteMessage.getNotification().getBody());

      String notificationBody = remoteMessage.getNotification().getBody();
      String clickAction = remoteMessage.getNotification().getClickAction();

      // The title is always the app name, and the notification's click action is passed along as
      // the "page" extra.
      showNotification(ResultNotifActivity.class, getString(R.string.app_name), notificationBody, clickAction);
    }

  }

  @Override
  public void onNewToken(@NonNull String token) {
    sendRegistrationToServer(token);
  }

  /**
   * The token is always saved. When no Qiscus user is set up yet, neither SDK receives it here,
   * and init() later registers the saved token with Qiscus only.
   */
  private void sendRegistrationToServer(String token) {
    PreferencesHelper ph = PreferencesHelper.getInstance();
    ph.put("fcmId", token);
    if (QiscusCore.hasSetupUser()) {
      Log.v(TAG, "New Token: " + token);
      QiscusCore.registerDeviceToken(token);
      // Freshchat
      Freshchat freshchat = Freshchat.getInstance(this);
      freshchat.setPushRegistrationToken(token);
    }
  }

  private void handleNow() {
  }

  /**
   * Create and show a simple notification containing the received FCM message.
   *
   * @param messageBody FCM message body received.
   */
  private void showNotification(Class cls, String titleNotif, String messageBody, String page) {

    Intent intent = new Intent(this, cls);
    intent.putExtra("page", page);
    // Extras are not part of PendingIntent matching, so each notification gets its own request
    // code and keeps its own "page".
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE stops the receiver from
    // changing it, which newer Android versions require for PendingIntents.
    PendingIntent pendingIntent = PendingIntent.getActivity(this,
        (int) System.nanoTime() /* Request code */, intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    String channelId = getString(R.string.default_notification_channel_id);
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(titleNotif)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Since android Oreo notification channel is needed.
    if (notificationManager != null) {
      // Creating a channel with an id that already exists does not replace it, so this can run on
      // every notification.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel channel = new NotificationChannel(channelId,
            "FBS Channel",
            NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
      }

      // The id is random in the range 0 to 999, so separate notifications usually stay separate.
      // If two share an id, the later one replaces the earlier.
      notificationManager.notify(new SecureRandom().nextInt(1000) /* ID of notification */,
          notificationBuilder.build());
    }

  }

  /**
   * Reads the saved "fcmId", defaulting to "", and registers it with Qiscus only if a Qiscus user
   * is set up. Topic subscription waits for the asynchronous instance ID request to finish.
   */
  public void init() {
    if (QiscusCore.hasSetupUser()) {
      PreferencesHelper ph = PreferencesHelper.getInstance();
      String token = ph.get("fcmId", "");
      Log.v(TAG, "New Token: " + token);
      QiscusCore.registerDeviceToken(token);
    }

    FirebaseInstanceId.getInstance().getInstanceId()
        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
          @Override
          public void onComplete(@NonNull Task<InstanceIdResult> task) {
            // If the instance ID request fails, no topics are subscribed.
            if (!task.isSuccessful()) {
              Log.w("", "getInstanceId failed", task.getException());
              return;
            }

            String currMode = AppHelper.appMode();
            String currUser = AppHelper.getCurrUser();
            // Per-mode, per-user topic; for example mode "dev" and user "42" give
            // "com.quatalia.fbs-dev-42".
            String topic = "com.quatalia.fbs-" + currMode + "-" + currUser;
            // The device subscribes to the public topic, the general app topic and the topic for
            // the current mode and user.
            subscribe(PUBLIC_TOPIC);
            subscribe("com.quatalia.fbs");
            subscribe(topic);

            // Get new Instance ID token
            String token = task.getResult().getToken();

            // Log
            Log.d("TAG", token);
          }
        });
  }

  public void disconnect() {
  }

  /**
   * Subscription runs asynchronously, and the listener is empty, so its result is never checked.
   */
  public void subscribe(String topic) {
    FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(
        new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
          }
        });
  }

}
