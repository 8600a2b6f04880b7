package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push (a push service, not served): nothing is pushed here.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
