/*
 * Sends two actions from the course order details screen: ending an order and raising an alarm.
 * Each is a signed request carrying the user's uid and token and a timestamp. Both ignore the
 * reply body and only tell the ClassesOrderDetailsUi that the call succeeded, or pass the error
 * text to fail. The ui must be a ClassesOrderDetailsActivity, because the user is read through
 * that cast.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesOrderDetailsUi;
import com.albelor.ui.activity.mine.classesmanage.ClassesOrderDetailsActivity;

import java.util.HashMap;

public class ClassesOrderDetailsPresenter extends BasePresenterCml {

    private final ClassesOrderDetailsUi ui;

    public ClassesOrderDetailsPresenter(ClassesOrderDetailsUi ui) {
        this.ui = ui;
    }

    /**
     * 确定结束
     * */
    public void confirmEnd(String id) {
        HashMap<String,String> params = new HashMap<>();
        // The order id travels under the key oid.
        params.put("oid", id);
        params.put("uid", UserInfoHelper.getUser((ClassesOrderDetailsActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesOrderDetailsActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // The sign is added after every other field so that all of them, oid included, are covered
        // by it.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("confirm-end", params))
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

    /**
     * 报警
     * */
    public void alarm(String location, String locationCoordinate) {
        HashMap<String,String> params = new HashMap<>();
        // Both location fields are sent as given. No order id is attached, so the request
        // identifies the user only through uid.
        params.put("location", location);
        params.put("location_coordinate", locationCoordinate);
        params.put("uid", UserInfoHelper.getUser((ClassesOrderDetailsActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesOrderDetailsActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("alarm", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // This callback is distinct from confirmEnd's onSuccess, so the view can
                        // tell the two results apart.
                        ui.onAlarmSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
