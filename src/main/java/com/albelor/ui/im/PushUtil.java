/*
 * Turns every incoming IM message into a system notification that opens C2CActivity, passing the
 * sender as "identify". The single instance registers itself as a message listener when it is
 * first created. getInstance is synchronized, so two concurrent first calls cannot create it, or
 * register it, twice.
 */
package com.albelor.ui.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.albelor.R;
import com.albelor.app.WineChainApp;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * 新消息通知: once made, posts a notification for each IM message that reaches the signed-in
 * user; tapping it opens the chat with the sender.
 */
public class PushUtil implements TIMMessageListener {
    private static final String CHANNEL = "message";
    private static PushUtil instance;

    private PushUtil() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        Context context = WineChainApp.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists is allowed, so this line can run on every
        // batch.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.new_message),
                NotificationManager.IMPORTANCE_DEFAULT));
        for (TIMMessage message : messages) {
            Intent chat = new Intent(context, C2CActivity.class).putExtra("identify", message.getSender())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification id is the sender's hashCode, so a newer message from the same
            // sender replaces the older notification instead of adding another.
            manager.notify(message.getSender().hashCode(), new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle(context.getString(R.string.new_message))
                    .setContentText(Conversation.textOf(message))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, chat,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
        // Returning false passes the messages on to any other registered listeners.
        return false;
    }
}
