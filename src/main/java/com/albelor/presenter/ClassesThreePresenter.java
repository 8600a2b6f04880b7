/*
 * Backs the third-level course screen with two queries against one subclass: the category tabs,
 * and a filtered, paged course list. Both build a signed map with uid, token, timestamp and the
 * subclass id. The list query always adds coordinate and page, and adds seven filter fields only
 * when they are non-empty. Each JSON array reply is mapped element by element into beans and
 * delivered through its own callback on the ClassesThreeUi, while errors go to fail. The ui must
 * be a ClassesThreeActivity for the user lookup cast.
 */
package com.albelor.presenter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesThreeListInfo;
import com.albelor.bean.ClassesThreeTypeInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesThreeUi;
import com.albelor.ui.activity.classes.ClassesThreeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassesThreePresenter extends BasePresenterCml {
    private final ClassesThreeUi ui;

    public ClassesThreePresenter(ClassesThreeUi ui) {
        this.ui = ui;
    }

    /**
     * 获取课程列表分类
     * */
    public void getClassesThreeType(String subclassId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("uid", UserInfoHelper.getUser((ClassesThreeActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesThreeActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // subclass_id is put after timestamp here. Only its place before the sign matters.
        params.put("subclass_id", subclassId);
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("course-category", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // A null or non-array reply ends silently, without any callback.
                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            List<ClassesThreeTypeInfo> list = new ArrayList<>();
                            for(JsonElement element : array) {

                                list.add(g.fromJson(element.toString(), ClassesThreeTypeInfo.class));
                            }
                            // Categories are delivered through onTypeSuccess, separate from the
                            // course list callback, so both requests can report to the same view.
                            ui.onTypeSuccess(list);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

    /**
     * 获取课程列表
     * */
    public void getClassesThreeList(String subclassId, String coordinate, String labelId, String cityCode,
                                    String areaCode, String keywords, String tollInterval, String equipment,
                                    String distance, String page) {
        HashMap<String,String> params = new HashMap<>();
        params.put("uid", UserInfoHelper.getUser((ClassesThreeActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesThreeActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("subclass_id", subclassId);
        params.put("coordinate", coordinate);
        // page arrives already as a string, unlike the int page used for course orders. coordinate
        // and page are put even when they are null or empty.
        params.put("page", page);

        // TextUtils.isEmpty is true for both null and "", so such filters are left out of the map
        // entirely rather than sent blank. For example, with labelId "" and keywords "yoga", only
        // keywords joins the map from these two.
        if (!TextUtils.isEmpty(labelId)) {
            params.put("label_id", labelId);
        }

        if (!TextUtils.isEmpty(cityCode)) {
            params.put("city_code", cityCode);
        }

        if (!TextUtils.isEmpty(areaCode)) {
            params.put("area_code", areaCode);
        }

        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        if (!TextUtils.isEmpty(tollInterval)) {
            params.put("toll_interval", tollInterval);
        }

        if (!TextUtils.isEmpty(equipment)) {
            params.put("equipment", equipment);
        }

        if (!TextUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }

        // The sign is computed only after the optional filters are settled, so it covers exactly
        // the keys that are sent. Moving it above the filters would leave them unsigned.
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("course-list", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            List<ClassesThreeListInfo> list = new ArrayList<>();
                            for(JsonElement element : array) {

                                list.add(g.fromJson(element.toString(), ClassesThreeListInfo.class));
                            }
                            // Only this page's items are returned. An empty array is still
                            // delivered as an empty list.
                            ui.onClassesListSuccess(list);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
