package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3 (only an incompatible API is served): the
 * signed-in user of this process and the offline-push listener.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private String loginUser = "";
    private TIMOfflinePushListener offlinePushListener;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        this.offlinePushListener = listener;
    }
}
