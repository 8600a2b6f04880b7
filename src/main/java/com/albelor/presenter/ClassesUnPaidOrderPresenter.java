/*
 * Confirms an unpaid course order. The order id, class address, class start and end times, and
 * amount are sent with uid, token and timestamp in a signed request to the order confirm endpoint.
 * The reply body is not read: success only triggers onSuccess on the ClassesUnPaidOrderUi, and
 * errors go to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesUnPaidOrderUi;
import com.albelor.ui.activity.mine.classesmanage.ClassesUnPaidOrderActivity;

import java.util.HashMap;

public class ClassesUnPaidOrderPresenter extends BasePresenterCml {
    private final ClassesUnPaidOrderUi ui;

    public ClassesUnPaidOrderPresenter(ClassesUnPaidOrderUi ui) {
        this.ui = ui;
    }

    /**
     * 未支付订单提交确认
     * @param oid, 课程订单ID
     * @param address, 上课位置
     * @param classStartTime, 开课时间
     * @param classEndTime, 下课时间
     * @param amount, 数量
     * */
    public void orderConfirm(String oid, String address, String classStartTime, String classEndTime, String amount) {
        HashMap<String,String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("address", address);
        params.put("class_start_time", classStartTime);
        params.put("class_end_time", classEndTime);
        // amount is passed through as text. No number parsing or range check happens here.
        params.put("amount", amount);
        // The ui must be a ClassesUnPaidOrderActivity for this cast.
        params.put("uid", UserInfoHelper.getUser((ClassesUnPaidOrderActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesUnPaidOrderActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // All five order fields are put before this line, which is what puts them under the sign.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("order-confirm", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        ui.onSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
