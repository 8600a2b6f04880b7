/*
 * Loads the subcategories under one classification. A signed request with the classification id,
 * uid, token and timestamp goes to the subclass endpoint. A JSON array reply is then turned,
 * element by element, into ClassesSecondInfo beans for the ClassesSecondUi, and errors reach fail
 * as text.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesSecondInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesSecondUi;
import com.albelor.ui.activity.classes.ClassesSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassesSecondPresenter extends BasePresenterCml {
    private final ClassesSecondUi ui;

    public ClassesSecondPresenter(ClassesSecondUi ui) {
        this.ui = ui;
    }

    public void getClassesSecondData(String classification_id) {
        HashMap<String,String> params = new HashMap<>();
        // The classification id is sent unchanged under a key of the same name.
        params.put("classification_id", classification_id);
        // ui must be a ClassesSecondActivity, because this cast is how the user is reached.
        params.put("uid", UserInfoHelper.getUser((ClassesSecondActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesSecondActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("subclass", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Anything other than a non-null array, such as a JSON object or null,
                        // leaves the view with no callback.
                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            List<ClassesSecondInfo> list = new ArrayList<>();
                            for(JsonElement element : array) {

                                // Each element is mapped on its own. An empty array still reaches
                                // onSuccess as an empty list.
                                list.add(g.fromJson(element.toString(), ClassesSecondInfo.class));
                            }
                            ui.onSuccess(list);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }
}
