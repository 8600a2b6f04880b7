package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

/**
 * Part of the in-memory replacement of Tencent IM v3: the TLS sign-in module's start-up, which
 * needs nothing here.
 */
public class TlsBusiness {
    public static void init(Context context) {
    }
}
