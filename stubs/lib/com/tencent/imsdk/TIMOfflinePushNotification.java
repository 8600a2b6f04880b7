package com.tencent.imsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Part of the in-memory replacement of Tencent IM v3: a push for a message that reached a user
 * who was not signed in; doNotify posts it as a system notification.
 */
public class TIMOfflinePushNotification {
    private static final String CHANNEL = "im";
    private final String title;
    private final String content;

    public TIMOfflinePushNotification(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void doNotify(Context context, int iconRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(title.hashCode(), new Notification.Builder(context, CHANNEL)
                .setSmallIcon(iconRes).setContentTitle(title).setContentText(content).build());
    }
}
