package com.quatalia.farmxtension.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows a task reminder when its alarm goes off: the notification built at save time, under the
 * task's row id (a later reminder of the same task replaces it).
 */
public class ReminderPublisher extends BroadcastReceiver {

    public static final String CHANNEL_ID = "task_reminder";
    public static final String REMINDER_ID = "reminder_id";
    public static final String REMINDER = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(REMINDER);
        if (manager == null || notification == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Task reminder",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(intent.getIntExtra(REMINDER_ID, 0), notification);
    }
}
