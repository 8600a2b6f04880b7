/*
 * Drives a course-creation screen through three server calls: loading course labels, submitting a
 * new course and uploading an image. Each call builds a string map, names a path on the service's
 * common endpoint, passes the result through the inherited transform, and reports to the single
 * AddClassesUi, using fail(msg) on every error path. The label and submit calls add uid, token,
 * timestamp and a sign computed over the map, while the image upload sends only its two fields.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.PutImageImfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.AddClassesUi;
import com.albelor.ui.activity.mine.classesmanage.AddClassesActivity;

import java.util.HashMap;

public class AddClassesPresenter extends BasePresenterCml {

    /**
     * Receives every callback. getClassesType and submit also cast it to AddClassesActivity to
     * read the logged-in user, so it must be that activity at runtime or those calls throw
     * ClassCastException.
     */
    private final AddClassesUi ui;

    public AddClassesPresenter(AddClassesUi ui) {
        this.ui = ui;
    }

    /**
     * 获取课程类型
     */
    public void getClassesType() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", UserInfoHelper.getUser((AddClassesActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((AddClassesActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        // The sign is computed before it is put into the map, so it covers uid, token and
        // timestamp but not itself; a field added after this line would be sent unsigned.
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("course-label", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The label data is handed on as raw JSON text, and the UI does the parsing.
                ui.onGetTypeSuccess(data.toString());
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * 添加课程
     */
    public void submit(String name, String equipment, String labelId, String
            proposedPrice, String summary, String location, String coordinate, String city, String area, String realName, String teacherSummary) {
        // All eleven course fields go in as given; a null argument is stored as a null value in
        // the HashMap, not rejected here.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("equipment", equipment);
        maps.put("label_id", labelId);
        maps.put("proposed_price", proposedPrice);
        maps.put("summary", summary);
        maps.put("location", location);
        maps.put("coordinate", coordinate);
        maps.put("city", city);
        maps.put("area", area);
        maps.put("real_name", realName);
        maps.put("teacher_summary", teacherSummary);
        maps.put("uid", UserInfoHelper.getUser((AddClassesActivity) ui).getUid());
        maps.put("token", UserInfoHelper.getUser((AddClassesActivity) ui).getToken());
        maps.put("timestamp", getSecondTime());
        String md5 = Sign.createSign(maps);
        maps.put("sign", md5);

        transform(RetrofitTools.getInstance().getService().common("course-add", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply body is ignored, and reaching _onNext alone counts as success.
                ui.onSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * 上传图片
     */
    public void putImage(String imageBase64, String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("image_base64", imageBase64);
        maps.put("type", type);

        transform(RetrofitTools.getInstance().getService().common("upload-image", maps)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement data) {
                // The reply is turned back into JSON text and mapped onto PutImageImfo, which the
                // UI then reads.
                PutImageImfo putImageImfo = g.fromJson(data.toString(), PutImageImfo.class);
                ui.onPutImageSuccess(putImageImfo);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
