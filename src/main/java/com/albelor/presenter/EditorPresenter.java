/*
 * Uploads one image, given as base64 text with a type tag. The parsed upload result goes back to
 * the EditorUi, or the error text goes through fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.PutImageImfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.impView.EditorUi;

import java.util.HashMap;

public class EditorPresenter extends BasePresenterCml {
    private final EditorUi ui;

    public EditorPresenter(EditorUi ui) {
        this.ui = ui;
    }

    /**
     * 上传图片
     * @param image_base64, 图片base64
     * @param type, 上传来源
     * */
    public void putImage(String image_base64,String type){
        HashMap<String,String> params = new HashMap<>();
        // Only these two fields are sent. No uid, token, timestamp or sign is added, unlike the
        // other requests in these presenters.
        params.put("image_base64", image_base64);
        params.put("type", type);
        transform(RetrofitTools.getInstance().getService().common("upload-image",params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement jsonElement) {
                // The reply is mapped as a single object into PutImageImfo.
                PutImageImfo imageImfo = g.fromJson(jsonElement.toString(),PutImageImfo.class);
                ui.onPutImageSuccess(imageImfo);
            }

            @Override
            public void _onError(String error) {
                ui.fail(error);
            }
        });
    }
}
