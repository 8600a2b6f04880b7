/*
 * Registers an account and requests an SMS, reporting to the RegistUi. Neither call sends uid or
 * token; each signs its own map of phone, its other fields and a timestamp. regist turns a
 * successful reply into a RegistInfo. sms ends in onSmsSuccess without reading any reply body.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.RegistInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.RegistUi;

import java.util.HashMap;

public class RegistPresenter extends BasePresenterCml {
    private final RegistUi ui;

    public RegistPresenter(RegistUi ui) {
        this.ui = ui;
    }

    public void regist(String phone, String password, String code) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // The argument called code is sent under the captcha key, while in sms an argument of the
        // same name keeps the key code.
        map.put("captcha", code);
        map.put("timestamp", getSecondTime());
        // The captcha is in the map before signing, so createSign sees phone, password, captcha
        // and timestamp.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("sign-up", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                RegistInfo info = g.fromJson(statusPager.toString(), RegistInfo.class);
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    public void sms(String code, String mobile) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        // The mobile argument goes out under the phone key, the same key regist uses.
        map.put("phone", mobile);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("sms", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // No reply data is read; a successful reply alone triggers onSmsSuccess.
                ui.onSmsSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
