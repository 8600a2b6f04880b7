package com.tencent.qcloud.presentation.business;

import android.content.Context;

/**
 * Part of the in-memory replacement of Tencent IM v3 (only an incompatible API is served): the
 * SDK's start-up, which needs nothing here.
 */
public class InitBusiness {
    public static void start(Context context, int logLevel) {
    }
}
