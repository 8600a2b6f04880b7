/*
 * Fetches the personal-information record for a given uid and token and delivers it to the MineUi
 * as a PersonlInfo. The caller passes the session values in. The map is signed after the timestamp
 * is added, and the result or error comes back only through ui callbacks.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.PersonlInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.MineUi;

import java.util.HashMap;

public class MinePresenter extends BasePresenterCml {
    private final MineUi ui;

    public MinePresenter(MineUi ui) {
        this.ui = ui;
    }

    public void getPersonlInfo(String uid, String token) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("personal-information", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The full reply is mapped onto PersonlInfo in one step.
                PersonlInfo info = g.fromJson(statusPager.toString(), PersonlInfo.class);
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
