/*
 * Requests a verification token before face recognition. getVerifyToken signs the caller-supplied
 * uid and token with a timestamp, calls "real-auth", parses the reply into VerifyTokenInfo and
 * passes it to the view's onSuccess, or passes the error message to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.VerifyTokenInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.TeacherFaceUi;

import java.util.HashMap;

/**
 * 老师面部识别
 */
public class TeacherFacePresenter extends BasePresenterCml {
    private final TeacherFaceUi ui;

    public TeacherFacePresenter(TeacherFaceUi ui) {
        this.ui = ui;
    }

    public void getVerifyToken(String uid, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("real-auth", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The JSON element is turned back into text with toString and then parsed
                        // again by the inherited g into VerifyTokenInfo.
                        VerifyTokenInfo verifyTokenInfo = g.fromJson(jsonElement.toString(), VerifyTokenInfo.class);
                        ui.onSuccess(verifyTokenInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
