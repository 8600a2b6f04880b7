/*
 * Handles system messages for a user whose uid and token the caller supplies. systemInfoList
 * fetches the message list from "system-message" and delivers it parsed as SystemInfo, while
 * systemRead marks one message, given by its mid, as read through "system-read". Both sign their
 * parameters the same way and send every error message to the view's single fail callback, so the
 * message alone does not tell the view which call failed.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.SystemInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.SystemInfoUi;

import java.util.HashMap;

public class SystemInfoPresenter extends BasePresenterCml {
    private final SystemInfoUi ui;

    public SystemInfoPresenter(SystemInfoUi ui) {
        this.ui = ui;
    }

    public void systemInfoList(String uid, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("system-message", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        SystemInfo systemInfo = g.fromJson(jsonElement.toString(), SystemInfo.class);
                        ui.onSuccess(systemInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    public void systemRead(String uid, String token, String mId) {
        HashMap<String, String> map = new HashMap<>();
        // The message id is sent under the key "mid" and is covered by the sign, which is computed
        // after it is put.
        map.put("mid", mId);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("system-read", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply body is not inspected: any successful emission counts as read,
                        // and onReadSuccess carries no data, so the view gets no message id back.
                        ui.onReadSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
