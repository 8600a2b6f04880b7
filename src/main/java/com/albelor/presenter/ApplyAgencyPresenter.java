/*
 * Submits an anchor application to one agency: name, phone, age and skill are sent with the
 * caller's uid and token, a timestamp and a sign, and the UI hears only success or an error
 * message.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.ApplyAgencyUi;

import java.util.HashMap;

public class ApplyAgencyPresenter extends BasePresenterCml {

    private final ApplyAgencyUi ui;

    public ApplyAgencyPresenter(ApplyAgencyUi ui) {
        this.ui = ui;
    }

    /**
     * 申请成为主播
     */
    public void applyAgency(String uid, String token, int id, String anchorName, String anchorPhone, String anchorAge, String anchorSkill) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // The numeric agency id is sent as text, so 12 becomes "12", because the map holds only
        // strings and the sign is computed over them.
        maps.put("agency_id", String.valueOf(id));
        maps.put("anchor_name", anchorName);
        maps.put("anchor_phone", anchorPhone);
        maps.put("anchor_age", anchorAge);
        maps.put("anchor_skill", anchorSkill);
        maps.put("token", token);
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("agency/anchor", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply body is not read, and any successful response counts.
                ui.onApplySuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
