/*
 * Adds an emergency contact after phone verification: sms asks the server to send a code to a
 * phone, and addContact submits the contact with the captcha the user typed. Both requests carry a
 * uid and token read from the user of the AddContactActivity behind ui, plus a timestamp and a
 * sign computed over those entries. Both report errors through ui.fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.AddContactInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.AddContactUi;
import com.albelor.ui.activity.mine.setting.AddContactActivity;

import java.util.HashMap;

public class AddContactPresenter extends BasePresenterCml {

    /**
     * Must be an AddContactActivity at runtime, because both methods cast it to read the stored
     * user.
     */
    private final AddContactUi ui;

    public AddContactPresenter(AddContactUi ui) {
        this.ui = ui;
    }

    /**
     * 添加联系人
     */
    public void addContact(String emergencyContact, String captcha, String emergencyContactRelation) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("emergency_contact", emergencyContact);
        maps.put("captcha", captcha);
        maps.put("emergency_contact_relation", emergencyContactRelation);
        maps.put("uid", UserInfoHelper.getUser((AddContactActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((AddContactActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        // Signing comes after every other field, including captcha and relation, so all of them
        // are covered; the sign itself is excluded.
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("emergency-add", maps)).subscribe(new DefaultSubscriber<JsonElement>() {

            @Override
            public void _onNext(JsonElement data) {
                // The server's reply is mapped onto AddContactInfo and handed to the UI, unlike
                // sms, which ignores its reply.
                AddContactInfo addContactInfo = g.fromJson(data.toString(), AddContactInfo.class);
                ui.onSuccess(addContactInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sms(String code, String phone) {
        HashMap<String, String> maps = new HashMap<>();
        // The code parameter is sent unchanged under the key code, together with the target phone.
        maps.put("code", code);
        maps.put("phone", phone);
        maps.put("uid", UserInfoHelper.getUser((AddContactActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((AddContactActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("sms", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                ui.onSmsSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
