package com.hongyu.zorelib.exception;

import io.reactivex.observers.DisposableObserver;

/**
 * Replacement of the zorelib base library (not served): hands a reply's payload to _onNext and
 * any failure, as a text that can be shown, to _onError. A server's own message
 * (ServerException) passes word for word.
 */
public abstract class DefaultSubscriber<T> extends DisposableObserver<T> {

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e instanceof ServerException ? e.getMessage() : "网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
