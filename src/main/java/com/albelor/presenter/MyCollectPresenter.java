/*
 * Lists and deletes the user's collection entries. Both methods cast the view to MyCollectActivity
 * to read uid and token, add a timestamp, sign the map last, and call the common service. The list
 * call turns a JSON array reply into MyCollectInfo objects one at a time and hands over the whole
 * list at once. Nothing in this class reloads the list after a delete, so the view decides whether
 * to call getCollectionData again.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyCollectInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyCollectUi;
import com.albelor.ui.activity.mine.MyCollectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyCollectPresenter extends BasePresenterCml {
    /**
     * Has to be a MyCollectActivity at runtime for the user lookups in both methods to succeed.
     */
    private final MyCollectUi ui;

    public MyCollectPresenter(MyCollectUi ui) {
        this.ui = ui;
    }

    public void getCollectionData() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfoHelper.getUser((MyCollectActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MyCollectActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("my-collection", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // A null or non-array reply falls through silently, and neither onCollectSuccess
                // nor fail is called. An empty array still produces an empty list.
                if (statusPager != null && statusPager.isJsonArray()) {
                    JsonArray array = statusPager.getAsJsonArray();
                    List<MyCollectInfo> list = new ArrayList<>();
                    // The raw Iterator yields Object, hence the cast to JsonElement below.
                    Iterator iterator = array.iterator();

                    while (iterator.hasNext()) {
                        JsonElement jsonElement = (JsonElement) iterator.next();
                        // Each element is converted separately from its own JSON text, so a reply
                        // of three objects yields a list of three in the same order.
                        MyCollectInfo collectInfo = g.fromJson(jsonElement.toString(), MyCollectInfo.class);
                        list.add(collectInfo);
                    }

                    ui.onCollectSuccess(list);
                }
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * Deletes one collection entry by cid. The reply body is ignored, and onDeleteSuccess follows
     * any success.
     */
    public void deleteCollection(String cid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", UserInfoHelper.getUser((MyCollectActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MyCollectActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        // Signing last keeps cid, uid, token and timestamp all in the map createSign reads.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("collection-del", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                ui.onDeleteSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
