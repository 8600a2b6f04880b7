package com.hongyu.zorelib.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Replacement of the zorelib base library (not served): dims a screen behind a popup.
 */
public class WindowUtils {
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
