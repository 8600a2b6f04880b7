/*
 * Backs a course detail screen with three calls: collection marks a course for the user, detail
 * loads the course as ClassesDetailsInfo for a given coordinate, and getUserSig fetches a
 * signature-tencent value as UserSigInfo. Each call builds its own map with uid and token from the
 * user behind the ClassesDetailsActivity that ui must be, adds a timestamp, signs the map and
 * sends it through the common endpoint. The calls share no state besides ui, so they may be made
 * in any order, and every failure goes to ui.fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesDetailsInfo;
import com.albelor.bean.UserSigInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesDetailsUi;
import com.albelor.ui.activity.classes.ClassesDetailsActivity;

import java.util.HashMap;

public class ClassesDetailsPresenter extends BasePresenterCml {

    /**
     * Single receiver for all three results. onSuccess, onDetailSuccess and onUserSigSuccess are
     * distinct, so the UI can tell which call finished, but fail is shared and carries only the
     * message.
     */
    private final ClassesDetailsUi ui;

    public ClassesDetailsPresenter(ClassesDetailsUi ui) {
        this.ui = ui;
    }

    /**
     * 收藏课程
     */
    public void collection(String courseId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("course_id", courseId);
        maps.put("uid", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("collection", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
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

    /**
     * 详情
     */
    public void detail(String courseId, String coordinate) {
        HashMap<String, String> maps = new HashMap<>();
        // Both the coordinate and the course id go into the sign, so changing either one changes
        // the signature.
        maps.put("coordinate", coordinate);
        maps.put("course_id", courseId);
        maps.put("uid", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("course-detail", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                ClassesDetailsInfo classesDetailsInfo = g.fromJson(data.toString(), ClassesDetailsInfo.class);
                ui.onDetailSuccess(classesDetailsInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * 获取签名
     */
    public void getUserSig() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassesDetailsActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("signature-tencent", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply is mapped onto UserSigInfo and passed straight up, with no fields
                // checked here.
                UserSigInfo userSigInfo = g.fromJson(data.toString(), UserSigInfo.class);
                ui.onUserSigSuccess(userSigInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
