package com.huawei.android.hms.agent;

import android.app.Application;

/**
 * Stand-in for Huawei's push agent (a push service, not served): nothing is pushed here.
 */
public class HMSAgent {
    public static void init(Application application) {
    }
}
