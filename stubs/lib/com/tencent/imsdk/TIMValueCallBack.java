package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: the outcome of a call with a value.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
