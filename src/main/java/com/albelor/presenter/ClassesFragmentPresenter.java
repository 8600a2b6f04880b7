/*
 * Loads the course classification data for a fragment: the caller passes uid and token, the
 * request is signed with a timestamp, and the reply is mapped onto one ClassesFragmentInfo for the
 * UI.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesFragmentInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.ClassesFicationUi;

import java.util.HashMap;

public class ClassesFragmentPresenter extends BasePresenterCml {

    /**
     * Held only through its interface. Unlike the activity-based presenters, nothing here casts
     * it, so any ClassesFicationUi implementation works.
     */
    private final ClassesFicationUi ui;

    public ClassesFragmentPresenter(ClassesFicationUi ui) {
        this.ui = ui;
    }

    /**
     * 获取分类列表
     */
    public void getClassesData(String uid, String token) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("token", token);
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("classification/new", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply is treated as a single object, not an array, and is passed to
                // onSuccess in one step.
                ClassesFragmentInfo classesFragmentInfo = g.fromJson(data.toString(), ClassesFragmentInfo.class);
                ui.onSuccess(classesFragmentInfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
