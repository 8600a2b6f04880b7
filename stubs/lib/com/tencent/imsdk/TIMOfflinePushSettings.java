package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: whether offline pushes are wanted.
 */
public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
