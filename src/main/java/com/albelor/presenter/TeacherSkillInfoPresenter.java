/*
 * Manages a teacher's skill profile with a caller-supplied uid and token: it lists skill types,
 * submits a chosen type with a summary, uploads certificate images as base64 text, uploads a video
 * file as multipart form data, and deletes certificates by id. Every request is a map of
 * parameters with a timestamp and a sign. The four non-video calls go through the common endpoint
 * method, while the video call turns the same kind of map into form parts for putVideo. Results
 * reach the view through separate callbacks, and all failures reach fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.SkillTypeInfo;
import com.albelor.bean.TeacherSkillImageInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.impView.TeacherSkillInfoUi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 老师技能信息
 */
public class TeacherSkillInfoPresenter extends BasePresenterCml {
    private final TeacherSkillInfoUi ui;

    public TeacherSkillInfoPresenter(TeacherSkillInfoUi ui) {
        this.ui = ui;
    }

    public void getSkillTypeList(String uid, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("certified-identity", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // Only a JSON array is handled: a null or non-array reply ends here with
                        // neither onSkillTypeList nor fail called, so the view gets no callback at
                        // all.
                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            List<SkillTypeInfo> list = new ArrayList<>();
                            // Each array element is parsed on its own, so a reply of three objects
                            // yields a list of three SkillTypeInfo in server order; an empty array
                            // yields an empty list that is still delivered.
                            for (JsonElement element : jsonArray) {
                                SkillTypeInfo skillTypeInfo = g.fromJson(element.toString(), SkillTypeInfo.class);
                                list.add(skillTypeInfo);
                            }
                            ui.onSkillTypeList(list);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    /**
     * Submits one skill type, given by cid, with its free-text summary. The reply body is ignored,
     * and onPutSkillTypeSuccess signals only that the request completed.
     */
    public void putSkillType(String uid, String token, String cid, String summary) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("summary", summary);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("skill", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onPutSkillTypeSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }


    public void putSkillImage(String uid, String token, String cid, String image_base64) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("image_base64", image_base64);
        // The image type is always sent as "jpg", whatever image_base64 holds, and it is included
        // in the signed parameters.
        map.put("type","jpg");
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("certificate", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        TeacherSkillImageInfo skillImageInfo = g.fromJson(jsonElement.toString(), TeacherSkillImageInfo.class);
                        ui.onPutImageSuccess(skillImageInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    public void putSkillVideo(String uid, String token, String cid, File videoFile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        // The sign is computed over the text fields only; the video file is attached afterwards
        // and is not part of the signed map.
        map.put("sign", Sign.createSign(map));
        Map<String, RequestBody> params = new HashMap<>();
        for (String key : map.keySet()) {
            // Each text field, sign included, becomes its own form part under the same key; a null
            // value is sent as an empty string rather than passed to RequestBody.create.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), map.get(key) == null ? "" : map.get(key));
            params.put(key, requestBody);
        }
        // The file is sent with media type video/mp4 whatever its actual format, under the form
        // field "video" and with the file's own name.
        RequestBody videoBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", videoFile.getName(), videoBody);

        // This call uses putVideo instead of common, passing "video" plus the text parts and the
        // file part; onPutVideoSuccess receives nothing from the reply.
        transform(RetrofitTools.getInstance().getService().putVideo("video", params, part))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onPutVideoSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });

    }

    public void deleteSkillImage(String uid, String token, String id) {
        HashMap<String, String> map = new HashMap<>();
        // The id argument is sent under the key certificate_id to "certificate-del", and the reply
        // body is ignored.
        map.put("certificate_id", id);
        map.put("uid", uid);
        map.put("token", token);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("certificate-del", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        ui.onDeleteImageSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
