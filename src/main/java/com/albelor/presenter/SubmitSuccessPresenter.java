package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.SubmitSuccessUi;
import com.albelor.ui.activity.mine.myorder.SubmitSuccessActivity;

import java.util.HashMap;

public class SubmitSuccessPresenter extends BasePresenterCml {
    private final SubmitSuccessUi ui;

    public SubmitSuccessPresenter(SubmitSuccessUi ui) {
        this.ui = ui;
    }


    public void getOrderDetail(String oid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("oid", oid);
        // Reading uid and token needs the view to be a SubmitSuccessActivity; any other view type
        // fails the cast before any request is made.
        map.put("uid", UserInfoHelper.getUser((SubmitSuccessActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((SubmitSuccessActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        // Signing comes last so that oid, uid, token and timestamp are all in the map that
        // Sign.createSign receives.
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("order-detail", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        MyOrderInfo myOrderInfo = g.fromJson(jsonElement.toString(), MyOrderInfo.class);
                        ui.onSuccess(myOrderInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
