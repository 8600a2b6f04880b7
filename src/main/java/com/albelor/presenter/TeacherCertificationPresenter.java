/*
 * Fetches the teacher-certification state of the signed-in user. getSkillSign reads uid and token
 * from the stored user through the TeacherCertificationActivity view, signs them with a timestamp
 * and queries "in-certification". The reply is parsed into SkillSignInfo and given to
 * onSkillSignSuccess, and errors reach fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.SkillSignInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.TeacherCertificationUi;
import com.albelor.ui.activity.mine.TeacherCertificationActivity;

import java.util.HashMap;

/**
 * 老师认证
 */
public class TeacherCertificationPresenter extends BasePresenterCml {
    private final TeacherCertificationUi ui;

    public TeacherCertificationPresenter(TeacherCertificationUi ui) {
        this.ui = ui;
    }

    public void getSkillSign() {
        HashMap<String, String> map = new HashMap<>();
        // The method takes no arguments because identity comes from stored user data, which is why
        // the view must be a TeacherCertificationActivity.
        map.put("uid", UserInfoHelper.getUser((TeacherCertificationActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((TeacherCertificationActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        // The sign is added last so that it is computed over uid, token and timestamp.
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("in-certification", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        SkillSignInfo skillSignInfo = g.fromJson(jsonElement.toString(), SkillSignInfo.class);
                        ui.onSkillSignSuccess(skillSignInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
