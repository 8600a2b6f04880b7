/*
 * Fetches, for one order id, a class code string and the full order record, and passes each to the
 * GoToClassCodeUi it was built with. Both methods build the same parameter map: the order id, the
 * current user's uid and token read through UserInfoHelper, and a timestamp. They sign that map
 * and send it through the common service call, each under a different action name. Neither method
 * returns anything, so callers wait for onSuccess, onOrderInfoSuccess or fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.GoToClassCodeUi;
import com.albelor.ui.activity.mine.myorder.GoToClassCodeActivity;

import java.util.HashMap;

public class GoToClassCodePresenter extends BasePresenterCml {
    /**
     * Receives every result, and is also cast to GoToClassCodeActivity to look up the user, so at
     * runtime it has to be that activity.
     */
    private final GoToClassCodeUi ui;

    public GoToClassCodePresenter(GoToClassCodeUi ui) {
        this.ui = ui;
    }

    public void getData(String oid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("oid", oid);
        // The cast throws ClassCastException if ui is any other GoToClassCodeUi implementation.
        map.put("uid", UserInfoHelper.getUser((GoToClassCodeActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((GoToClassCodeActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        // The sign entry is added last because createSign is handed the map with oid, uid, token
        // and timestamp already in it; anything put after this line would not be in the map it
        // saw.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("class-qrcode", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The reply is parsed as a single String, which goes to onSuccess unchanged.
                String info = g.fromJson(statusPager.toString(), String.class);
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    public void getOrderDetail(String oid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("uid", UserInfoHelper.getUser((GoToClassCodeActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((GoToClassCodeActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("order-detail", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The whole reply element becomes one MyOrderInfo, the same type the order list
                // uses for each of its entries.
                MyOrderInfo info = g.fromJson(statusPager.toString(), MyOrderInfo.class);
                ui.onOrderInfoSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
