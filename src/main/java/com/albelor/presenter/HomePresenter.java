/*
 * Loads home-screen data and sends an alarm report, each as a signed request through the common
 * service, and reports back to the HomeUi given at construction. Both methods take uid and token
 * as arguments instead of reading the user from an activity, so callers supply the session
 * themselves. Each builds a parameter map, adds a timestamp, signs the map last, and routes the
 * reply either to a success callback or to ui.fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.HomeInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.HomeUi;

import java.util.HashMap;

public class HomePresenter extends BasePresenterCml {
    private final HomeUi ui;

    public HomePresenter(HomeUi ui) {
        this.ui = ui;
    }

    public void getHomeData(String uid, String token, String city, String coordinate) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("city", city);
        map.put("coordinate", coordinate);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        // Signing comes after the four inputs and the timestamp, so each of them is in the map
        // createSign receives.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("index", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                HomeInfo info = g.fromJson(statusPager.toString(), HomeInfo.class);
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    public void alarm(String uid, String token, String location, String locationCoordinate) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("location", location);
        // The coordinate goes under the key location_coordinate, while getHomeData uses coordinate
        // for the same kind of value.
        map.put("location_coordinate", locationCoordinate);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("alarm", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The reply content is not read; only a successful arrival matters here.
                ui.onAlarmSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
