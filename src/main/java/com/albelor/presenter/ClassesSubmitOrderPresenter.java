/*
 * Places a course order. The course id and the reservation start and end times are sent, with the
 * user's uid, token and timestamp, in a signed request to the order submit endpoint. The reply is
 * read as one object, mapped to ClassesSubmitSuccessInfo and passed to the ClassesSubmitOrderUi.
 * Failures reach fail as text.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesSubmitSuccessInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesSubmitOrderUi;
import com.albelor.ui.activity.classes.ClassesSubmitOrderActivity;

import java.util.HashMap;

public class ClassesSubmitOrderPresenter extends BasePresenterCml {
    private final ClassesSubmitOrderUi ui;

    public ClassesSubmitOrderPresenter(ClassesSubmitOrderUi ui) {
        this.ui = ui;
    }

    /**
     * 提交课程订单
     * @param course_id, 课程id
     * @param reservation_start_time, 预定开始时间
     * @param reservation_end_time, 预定结束时间
     * */
    public void submitOrder(String course_id, String reservation_start_time, String reservation_end_time) {
        HashMap<String,String> params = new HashMap<>();
        params.put("course_id", course_id);
        // Start and end are forwarded as strings in whatever format the caller built. Nothing here
        // checks that end comes after start.
        params.put("reservation_start_time", reservation_start_time);
        params.put("reservation_end_time", reservation_end_time);
        params.put("uid", UserInfoHelper.getUser((ClassesSubmitOrderActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesSubmitOrderActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // This must remain the last put so that the three order fields and the credentials all
        // fall within the sign.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("order-submit", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Unlike the list requests, there is no array check here; the whole body
                        // is mapped as one object.
                        ClassesSubmitSuccessInfo info = g.fromJson(jsonElement.toString(), ClassesSubmitSuccessInfo.class);
                        ui.onSuccess(info);
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
