package com.hongyu.zorelib.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hongyu.zorelib.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Replacement of the zorelib base library (not served). Every reply of the API comes in one
 * envelope, {"code": 200, "msg": "...", "data": ...}: code 200 hands on data (JsonNull when
 * there is none); any other code fails with msg.
 */
public abstract class BasePresenterCml {
    public static final int CODE_OK = 200;

    protected Gson g = new Gson();

    protected String getSecondTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    protected Observable<JsonElement> transform(Observable<JsonElement> observable) {
        return observable.map(BasePresenterCml::unwrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static JsonElement unwrap(JsonElement body) {
        JsonObject envelope = body.getAsJsonObject();
        if (!envelope.has("code") || envelope.get("code").getAsInt() != CODE_OK) {
            JsonElement msg = envelope.get("msg");
            throw new ServerException(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        JsonElement data = envelope.get("data");
        return data == null ? JsonNull.INSTANCE : data;
    }
}
