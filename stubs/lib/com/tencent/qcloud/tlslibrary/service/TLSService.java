package com.tencent.qcloud.tlslibrary.service;

import com.tencent.imsdk.TIMManager;

/**
 * Part of the in-memory replacement of Tencent IM v3: the last identifier signed in to IM.
 */
public class TLSService {
    private static final TLSService INSTANCE = new TLSService();

    public static TLSService getInstance() {
        return INSTANCE;
    }

    public String getLastUserIdentifier() {
        return TIMManager.getInstance().getLoginUser();
    }
}
