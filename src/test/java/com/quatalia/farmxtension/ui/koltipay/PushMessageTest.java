/*
 * Drives AppFirebaseMessagingService directly, without any real delivery, along three paths. A
 * data message with an action empties the matching stored news, unless it is also marked as a chat
 * message. A notification message posts a system notification whose content intent carries the
 * click action as the page extra. That intent, given to ResultNotifActivity, starts MainActivity2
 * and finishes when no screen matches the action. A new token is stored in PreferencesHelper under
 * fcmId.
 */
package com.quatalia.farmxtension.ui.koltipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.data.remote.AppFirebaseMessagingService;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.main.MainActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Push messages: a data message asks the app to fetch something anew, a notification is shown and
 * its tap opens the app, and a new push token is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void dataRefreshesNotificationOpensTheAppAndTokenIsKept() {
        // setupService creates the service, so its handler methods can be called straight from the
        // test.
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        // One stored news item gives the refresh something visible to remove: the count drops from
        // one to zero only if the action was acted on.
        user.dm.addNews(News.builder().title("Old news").date("").image("").content("").build());

        // a chat message is left to the chat, even when it names an action
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("qiscus_sdk", "chat")
                .addData("action", "news").build());
        assertEquals(1, user.dm.getNews().size());
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("action", "news").build());
        assertTrue(user.dm.getNews().isEmpty());

        // The bundle uses Firebase's notification keys, so the RemoteMessage built from it carries
        // a notification with a body and a click action rather than only data.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.body", "New coffee prices are in");
        push.putString("gcm.n.click_action", "OPEN_PRICES");
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New coffee prices are in", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("OPEN_PRICES", tap.getStringExtra("page"));
        // a later notification, while the first is still there, opens its own page
        push.putString("gcm.n.body", "News is in");
        push.putString("gcm.n.click_action", "OPEN_NEWS");
        service.onMessageReceived(new RemoteMessage(push));
        // The same bundle is reused with a new body and action. The later notification is picked
        // by its text, not by its position, so the check does not depend on how the manager orders
        // its entries.
        Notification later = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("News is in".equals(n.extras.getString(Notification.EXTRA_TEXT))) later = n;
        }
        assertEquals("OPEN_NEWS", shadowOf(later.contentIntent).getSavedIntent().getStringExtra("page"));
        // no screen of the app answers that action: the dashboard opens
        ResultNotifActivity result = Robolectric.buildActivity(ResultNotifActivity.class, tap).setup().get();
        assertEquals(MainActivity2.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        service.onNewToken("token-2");
        assertEquals("token-2", PreferencesHelper.getInstance().get("fcmId", ""));
    }
}
