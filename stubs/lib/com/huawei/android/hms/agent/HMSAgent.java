package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for Huawei's push agent (a push service, not served): nothing is pushed here, so a
 * connection or token request reports failure (-1).
 */
public class HMSAgent {
    public interface ConnectHandler {
        void onConnect(int rst);
    }

    public interface GetTokenHandler {
        void onResult(int rst);
    }

    public static void init(Application application) {
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(-1);
    }

    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(-1);
        }
    }
}
