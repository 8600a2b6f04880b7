package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's start-up (a device service, not served); the location
 * stand-in in com.baidu.location needs no set-up.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
