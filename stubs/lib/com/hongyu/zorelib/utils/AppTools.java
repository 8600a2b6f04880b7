package com.hongyu.zorelib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Replacement of the zorelib base library (not served): tells the user why a permission is
 * needed and leads to this app's settings page; one such dialog at a time.
 */
public class AppTools {
    private static AlertDialog settingDialog;

    public static void goToSetting(Context context, String msg) {
        if (settingDialog != null && settingDialog.isShowing()) {
            return;
        }
        settingDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }
}
