package com.tencent.qalsdk.sdk;

import android.app.Application;
import android.content.Context;

/**
 * Part of the in-memory replacement of Tencent IM v3: tells the app's main process from others.
 */
public class MsfSdkUtils {
    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
