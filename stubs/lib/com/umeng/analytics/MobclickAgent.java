package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' event API (the served SDK fails the JVM's verifier): events are
 * not collected here.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
