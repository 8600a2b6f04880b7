/*
 * Loads the list of areas for a city picker. It signs a request with the uid and token of the user
 * taken from the CitySelectActivity behind ui, maps each element of the array reply to a
 * CitySelectInfo, and passes the list to the UI in server order.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.CitySelectInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.CitySelectUi;
import com.albelor.ui.activity.classes.CitySelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySelectPresenter extends BasePresenterCml {

    /**
     * getData casts this to CitySelectActivity, so any other CitySelectUi implementation throws
     * ClassCastException there.
     */
    private final CitySelectUi ui;

    public CitySelectPresenter(CitySelectUi ui) {
        this.ui = ui;
    }

    /**
     * 获取区域列表
     */
    public void getData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", UserInfoHelper.getUser((CitySelectActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((CitySelectActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("area-list", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // When the reply is null or not an array, both onSuccess and fail are skipped and
                // the screen is left waiting; an empty array gives an empty list.
                if (data != null && data.isJsonArray()) {
                    JsonArray jsonArray = data.getAsJsonArray();
                    List<CitySelectInfo> citySelectInfos = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        CitySelectInfo citySelectInfo = g.fromJson(jsonElement.toString(), CitySelectInfo.class);
                        citySelectInfos.add(citySelectInfo);
                    }
                    ui.onSuccess(citySelectInfos);
                }
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
