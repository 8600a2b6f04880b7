/*
 * Submits the sex and birthday a user enters, with the uid and token passed in, and returns the
 * server's reply to the PerfectDataUi as a LoginInfo. The map is signed after the timestamp, so
 * every field is in the map createSign receives.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.LoginInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.PerfectDataUi;

import java.util.HashMap;

public class PerfectDataPresenter extends BasePresenterCml {
    private final PerfectDataUi ui;

    public PerfectDataPresenter(PerfectDataUi ui) {
        this.ui = ui;
    }

    /**
     * 完善资料
     */
    public void perfectData(String uid, String sex, String date, String token) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("sex", sex);
        // The parameter named date is sent under the birthday key, with its text passed through
        // unchanged.
        map.put("birthday", date);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("complete-material", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The reply is read with the same LoginInfo type that sign-in uses.
                LoginInfo loginInfo = g.fromJson(statusPager.toString(), LoginInfo.class);
                ui.onSuccess(loginInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
