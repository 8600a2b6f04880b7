/*
 * Submits a scanned course QR code for a paid order. The order id, QR time, order number, and the
 * actual class location and coordinate go into a signed map with the user's uid, token and
 * timestamp, and are posted to the scan endpoint. On success the reply is parsed as a single order
 * bean and handed to the ClassesPaidOrderUi. Errors go to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesPaidOrderUi;
import com.albelor.ui.activity.mine.classesmanage.ClassesPaidOrderActivity;

import java.util.HashMap;

public class ClassesPaidOrderPresenter extends BasePresenterCml {
    private final ClassesPaidOrderUi ui;

    public ClassesPaidOrderPresenter(ClassesPaidOrderUi ui) {
        this.ui = ui;
    }

    /**
     * 扫码
     * @param oid, 课程订单ID
     * @param qrTime, 二维码时间
     * @param orderSn, 订单编号
     * @param actualClassLocation, 实际上课位置
     * @param actualClassLocationCoordinate, 实际上课坐标
     * */
    public void scanQrCode(String oid, String qrTime, String orderSn, String actualClassLocation, String actualClassLocationCoordinate) {
        HashMap<String,String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("qr_time", qrTime);
        params.put("actual_class_location", actualClassLocation);
        params.put("actual_class_location_coordinate", actualClassLocationCoordinate);
        // order_sn is put after the location fields, which is fine as long as it still comes
        // before the sign.
        params.put("order_sn", orderSn);
        // ui must be a ClassesPaidOrderActivity for this cast to succeed.
        params.put("uid", UserInfoHelper.getUser((ClassesPaidOrderActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesPaidOrderActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // The sign has to stay the last put so that the five order fields and the credentials are
        // all covered by it.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("scan-qrcode", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // The reply is read as one JSON object, not an array. It is mapped to the
                        // same bean the course order list uses, so the view receives the order in
                        // that shape.
                        ClassesManageOrderInfo info = g.fromJson(jsonElement.toString(), ClassesManageOrderInfo.class);
                        ui.onSuccess(info);
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
