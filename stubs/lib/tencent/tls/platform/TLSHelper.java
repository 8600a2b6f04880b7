package tencent.tls.platform;

import android.content.Context;

/**
 * Part of the in-memory replacement of Tencent IM v3: the TLS helper's start-up with the app id,
 * which needs nothing here.
 */
public class TLSHelper {
    private static final TLSHelper INSTANCE = new TLSHelper();

    public static TLSHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, long appId) {
    }
}
