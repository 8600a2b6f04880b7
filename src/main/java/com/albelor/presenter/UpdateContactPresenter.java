/*
 * Changes the user's emergency contact with a code check. sms sends the given code, with the
 * stored emergency contact as phone, to "sms". update posts the stored emergency contact with a
 * captcha to "emergency-update". Both read uid, token and the contact from UserInfoHelper through
 * the UpdateContactActivity view, sign their maps and report only success or an error message.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.UserInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.UpdateContactUi;
import com.albelor.ui.activity.mine.setting.UpdateContactActivity;

import java.util.HashMap;

public class UpdateContactPresenter extends BasePresenterCml {
    private final UpdateContactUi ui;

    public UpdateContactPresenter(UpdateContactUi ui) {
        this.ui = ui;
    }

    public void update(String captcha) {
        // The user is fetched once and reused, so uid, token and contact all come from the same
        // stored snapshot; the view must be an UpdateContactActivity.
        UserInfo userInfo = UserInfoHelper.getUser((UpdateContactActivity) ui);
        HashMap<String, String> map = new HashMap<>();
        // The value sent as current_emergency is the one already stored for the user; no new
        // number is passed in to this method.
        map.put("current_emergency", userInfo.getEmergency_contact());
        map.put("captcha", captcha);
        map.put("uid", userInfo.getUid());
        map.put("token", userInfo.getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("emergency-update", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    public void sms(String code) {
        UserInfo userInfo = UserInfoHelper.getUser((UpdateContactActivity) ui);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        // The phone field is the stored emergency contact, so sms and update both work on the same
        // number.
        map.put("phone", userInfo.getEmergency_contact());
        map.put("uid", userInfo.getUid());
        map.put("token", userInfo.getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("sms", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onSmsSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
