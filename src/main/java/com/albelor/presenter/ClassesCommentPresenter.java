/*
 * Posts a rating and an optional remark for one order, signed with the user read from the
 * ClassesCommentActivity behind ui, and tells the UI only whether the post worked.
 */
package com.albelor.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesCommentUi;
import com.albelor.ui.activity.mine.myorder.ClassesCommentActivity;

import java.util.HashMap;

public class ClassesCommentPresenter extends BasePresenterCml {

    private final ClassesCommentUi ui;

    public ClassesCommentPresenter(ClassesCommentUi ui) {
        this.ui = ui;
    }

    /**
     * 评论
     */
    public void comment(String oid, String evaluate, String remark) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("oid", oid);
        // evaluate is passed through unchecked, so whatever the caller supplies is signed and
        // sent.
        maps.put("evaluate", evaluate);
        // TextUtils.isEmpty is true for both null and "", so a missing remark is sent as an empty
        // string and the key still appears in the signed map.
        maps.put("remark", TextUtils.isEmpty(remark) ? "" : remark);
        maps.put("uid", UserInfoHelper.getUser((ClassesCommentActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((ClassesCommentActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("evaluate", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The content of the reply is not examined.
                ui.onSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
