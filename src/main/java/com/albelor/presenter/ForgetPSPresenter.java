/*
 * Handles password reset without user credentials: both requests are signed over a map that holds
 * a timestamp but no uid or token. sms asks for a code to be sent to a phone number. forgetPs
 * sends the phone, the captcha and the new password. Each reports success through its own callback
 * on ForgetPSUi and errors through fail. The ui is never cast, so any ForgetPSUi implementation
 * works.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.ForgetPSUi;

import java.util.HashMap;

public class ForgetPSPresenter extends BasePresenterCml {

    private final ForgetPSUi ui;

    public ForgetPSPresenter(ForgetPSUi ui) {
        this.ui = ui;
    }

    /**
     * 忘记密码
     * @param phone, 手机号
     * @param captcha, 验证码
     * @param password, 密码
     * */
    public void forgetPs(String phone, String captcha, String password) {
        HashMap<String,String> params = new HashMap<>();
        params.put("phone", phone);
        // The password goes into the map as entered and is part of the signed parameters.
        params.put("password", password);
        params.put("captcha", captcha);
        params.put("timestamp", getSecondTime());
        // The sign is added last, so phone, password, captcha and timestamp are all covered by it.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("forget-password", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        ui.onSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

    /**
     * 短信验证码
     * @param method, 短信类型代码
     * @param phone, 手机号
     * */
    public void sms(String method, String phone) {
        HashMap<String,String> params = new HashMap<>();
        // The method argument is sent under the key code.
        params.put("code", method);
        params.put("phone", phone);
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("sms", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // onSmsSuccess is separate from onSuccess, so the view can tell a
                        // requested code apart from a completed reset.
                        ui.onSmsSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
