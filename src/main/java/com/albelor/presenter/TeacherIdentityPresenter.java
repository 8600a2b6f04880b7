/*
 * Drives teacher identity verification with a caller-supplied uid and token. teacherIdentity asks
 * "identity" for a VerifyTokenInfo, which is delivered to onSuccess. authNotify reports a
 * verification status code to "auth-notify" and delivers the resulting CertifiedIdentityInfo to
 * onAuthSuccess. Both calls build a signed map the same way and route failures to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.CertifiedIdentityInfo;
import com.albelor.bean.VerifyTokenInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.TeacherIdentityUi;

import java.util.HashMap;

/**
 * 老师身份认证
 */
public class TeacherIdentityPresenter extends BasePresenterCml {
    private final TeacherIdentityUi ui;

    public TeacherIdentityPresenter(TeacherIdentityUi ui) {
        this.ui = ui;
    }

    public void teacherIdentity(String uid, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("identity", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply is read as the same VerifyTokenInfo type that the
                        // face-recognition presenter uses, and it goes to onSuccess rather than
                        // onAuthSuccess.
                        VerifyTokenInfo verifyTokenInfo = g.fromJson(jsonElement.toString(), VerifyTokenInfo.class);
                        ui.onSuccess(verifyTokenInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    public void authNotify(String uid, String token, String statusCode) {
        HashMap<String, String> map = new HashMap<>();
        // statusCode is passed through as given; nothing here checks it, and a null value would
        // still be put into the map before signing.
        map.put("status_code", statusCode);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("auth-notify", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // A successful notify yields identity details through onAuthSuccess, which
                        // is separate from the token callback, so the view can tell the two
                        // replies apart.
                        CertifiedIdentityInfo certifiedIdentityInfo = g.fromJson(jsonElement.toString(), CertifiedIdentityInfo.class);
                        ui.onAuthSuccess(certifiedIdentityInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
