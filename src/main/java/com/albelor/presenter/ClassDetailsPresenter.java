/*
 * Serves an order-detail screen with two independent calls: alarm reports a location and its
 * coordinate to the server, and getOrderDetail loads one order by oid and hands it to the UI as a
 * MyOrderInfo. Both read uid and token from the user behind the ClassDetailsActivity that ui must
 * be, add a timestamp and a sign, and route errors to ui.fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassDetailsUi;
import com.albelor.ui.activity.mine.myorder.ClassDetailsActivity;

import java.util.HashMap;

public class ClassDetailsPresenter extends BasePresenterCml {

    private final ClassDetailsUi ui;

    public ClassDetailsPresenter(ClassDetailsUi ui) {
        this.ui = ui;
    }

    /**
     * 警报
     */
    public void alarm(String location, String locationCoordinate) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("location", location);
        // The readable location and its coordinate are sent under separate keys, and the sign
        // below covers both.
        maps.put("location_coordinate", locationCoordinate);
        maps.put("uid", UserInfoHelper.getUser((ClassDetailsActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassDetailsActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("alarm", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // Success is reported without reading the reply, so the UI gets no detail of the
                // alarm result.
                ui.onAlarmSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String oid) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("oid", oid);
        maps.put("uid", UserInfoHelper.getUser((ClassDetailsActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassDetailsActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("order-detail", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply is treated as one object, not a list, and is converted in a single
                // step before it reaches the UI.
                MyOrderInfo myOrderInfo = g.fromJson(data.toString(), MyOrderInfo.class);
                ui.onOrderInfoSuccess(myOrderInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
