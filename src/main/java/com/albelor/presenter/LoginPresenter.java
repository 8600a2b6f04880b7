/*
 * Sends a phone and password to the sign-in action and turns the reply into a LoginInfo for the
 * LoginUi. No uid or token is sent; the signed map holds only phone, password, timestamp and then
 * sign.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.LoginInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.LoginUi;

import java.util.HashMap;

public class LoginPresenter extends BasePresenterCml {
    private final LoginUi ui;

    public LoginPresenter(LoginUi ui) {
        this.ui = ui;
    }

    public void login(String phone, String password) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("timestamp", getSecondTime());
        // createSign sees phone, password and timestamp, because all three are put before this
        // line.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("sign-in", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The whole reply is converted to LoginInfo, and errors go to ui.fail.
                LoginInfo info = g.fromJson(statusPager.toString(), LoginInfo.class);
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
