/*
 * Submits the user's feedback text as a signed request that also carries uid, token and timestamp.
 * Success is reported without reading the body, and errors go to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.FeedbackUi;
import com.albelor.ui.activity.mine.setting.FeedbackActivity;

import java.util.HashMap;

public class FeedbackPresenter extends BasePresenterCml {
    private final FeedbackUi ui;

    public FeedbackPresenter(FeedbackUi ui) {
        this.ui = ui;
    }

    public void feedback(String feedback) {
        HashMap<String,String> params = new HashMap<>();
        // The text is sent as is. Empty input is not rejected here.
        params.put("feedback", feedback);
        // ui must be a FeedbackActivity, since the user is read through this cast.
        params.put("uid", UserInfoHelper.getUser((FeedbackActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((FeedbackActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("feedback", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // The body is ignored, so any successful response counts as delivered
                        // feedback.
                        ui.onSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
