package com.hongyu.zorelib.utils;

import android.content.Context;

/**
 * Replacement of the zorelib base library (not served): the app's one SharedPreferences store.
 */
public class SPtools {
    private static final String NAME = "zorelib";

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? "" : String.valueOf(value)).apply();
    }

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }
}
