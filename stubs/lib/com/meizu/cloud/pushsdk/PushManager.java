package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for Meizu push (a push service, not served): nothing is pushed here.
 */
public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
