package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: told of a push for a message that came
 * while the app was away.
 */
public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
