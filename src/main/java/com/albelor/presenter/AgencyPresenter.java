/*
 * Fetches the agency list for a position: the caller supplies uid, token and coordinate directly,
 * the request is signed with a timestamp, and each element of the JSON array reply is mapped into
 * an AgencyInfo for the UI.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.AgencyInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.AgencyUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgencyPresenter extends BasePresenterCml {

    private final AgencyUi ui;

    public AgencyPresenter(AgencyUi ui) {
        this.ui = ui;
    }

    /**
     * 获取机构数据列表
     */
    public void getAgencyData(String uid, String token, String coordinate) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("token", token);
        maps.put("coordinate", coordinate);
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("agency", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // A null or non-array reply calls neither onSuccess nor fail, so the UI hears
                // nothing; an empty array gives an empty list.
                if (data != null && data.isJsonArray()) {
                    JsonArray jsonArray = data.getAsJsonArray();
                    List<AgencyInfo> agencyInfos = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        // Each element is mapped on its own and keeps server order, so three
                        // elements give a list of three.
                        AgencyInfo agencyInfo = g.fromJson(jsonElement.toString(), AgencyInfo.class);
                        agencyInfos.add(agencyInfo);
                    }
                    ui.onSuccess(agencyInfos);
                }
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
