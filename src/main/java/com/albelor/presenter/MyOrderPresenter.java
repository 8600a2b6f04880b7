/*
 * Loads the user's order list and cancels an order, and reports to the MyOrderUi it was built
 * with. Each method casts the view to MyOrderActivity to get uid and token, adds a timestamp,
 * signs the completed map, and calls the common service with its action name. The list reply is
 * expected as a JSON array and converted element by element into MyOrderInfo. The cancel reply is
 * not read beyond its success.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyOrderUi;
import com.albelor.ui.activity.mine.myorder.MyOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyOrderPresenter extends BasePresenterCml {
    /**
     * Both methods cast this to MyOrderActivity, so any other implementation throws
     * ClassCastException on the first call.
     */
    private final MyOrderUi ui;

    public MyOrderPresenter(MyOrderUi ui) {
        this.ui = ui;
    }

    public void getOrderList() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfoHelper.getUser((MyOrderActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MyOrderActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("my-order", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // A null or non-array reply produces no callback, while an empty array gives
                // onOrderListSuccess an empty list.
                if (statusPager != null && statusPager.isJsonArray()) {
                    JsonArray array = statusPager.getAsJsonArray();
                    List<MyOrderInfo> list = new ArrayList<>();
                    Iterator iterator = array.iterator();

                    while (iterator.hasNext()) {
                        JsonElement jsonElement = (JsonElement) iterator.next();
                        // Elements are converted one at a time and appended in reply order.
                        MyOrderInfo bean = g.fromJson(jsonElement.toString(), MyOrderInfo.class);
                        list.add(bean);
                    }

                    ui.onOrderListSuccess(list);
                }
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    /**
     * The request is sent as order-cancel, and nothing in this class updates a stored list, so
     * onDeleteOrderSuccess is the only signal the view gets.
     */
    public void deleteOrder(String oid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("uid", UserInfoHelper.getUser((MyOrderActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MyOrderActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("order-cancel", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                ui.onDeleteOrderSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
