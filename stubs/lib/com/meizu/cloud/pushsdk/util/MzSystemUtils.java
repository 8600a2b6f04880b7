package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

/**
 * Part of the Meizu push stand-in: whether the device is a Meizu.
 */
public class MzSystemUtils {
    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND);
    }
}
