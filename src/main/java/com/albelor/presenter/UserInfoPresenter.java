/*
 * Fetches a user signature for the supplied uid and token. getUserSig signs the pair with a
 * timestamp, calls "signature-tencent", parses the reply into UserSigInfo for onSuccess, and sends
 * any error message to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.UserSigInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.UserInfoUi;

import java.util.HashMap;

public class UserInfoPresenter extends BasePresenterCml {
    private final UserInfoUi ui;

    public UserInfoPresenter(UserInfoUi ui) {
        this.ui = ui;
    }


    public void getUserSig(String uid, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        // Sign.createSign produces the app's request sign over uid, token and timestamp, which is
        // separate from the user signature that the reply carries.
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("signature-tencent", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        UserSigInfo userSigInfo = g.fromJson(jsonElement.toString(), UserSigInfo.class);
                        ui.onSuccess(userSigInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
