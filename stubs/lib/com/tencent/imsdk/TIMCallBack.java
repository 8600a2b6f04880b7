package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: the outcome of a call without a value.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
