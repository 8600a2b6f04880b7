package com.hongyu.zorelib.utils;

import android.content.Context;

/**
 * Replacement of the zorelib base library (not served): dp to px.
 */
public class DensityTools {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
