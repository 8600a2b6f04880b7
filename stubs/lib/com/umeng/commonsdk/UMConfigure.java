package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' set-up (the served SDK fails the JVM's verifier): nothing is
 * collected here.
 */
public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
