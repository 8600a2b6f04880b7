/*
 * Files a complaint against one order, sending the order id and the complaint text with the user's
 * uid and token, a timestamp and a sign, and reports success or the error message to the UI.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesComplainUi;
import com.albelor.ui.activity.mine.myorder.ClassesComplainActivity;

import java.util.HashMap;

public class ClassesComplainPresenter extends BasePresenterCml {

    /**
     * Must be a ClassesComplainActivity at runtime, because complain casts it to fetch the current
     * user.
     */
    private final ClassesComplainUi ui;

    public ClassesComplainPresenter(ClassesComplainUi ui) {
        this.ui = ui;
    }

    /**
     * 投诉
     */
    public void complain(String oid, String remark) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("oid", oid);
        // The remark parameter is sent under the key summary, and unlike the comment presenter a
        // null remark is not replaced by an empty string.
        maps.put("summary", remark);
        maps.put("uid", UserInfoHelper.getUser((ClassesComplainActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassesComplainActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("complaint", maps)).subscribe(new DefaultSubscriber<JsonElement>() {

            @Override
            public void _onNext(JsonElement data) {
                ui.onSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
