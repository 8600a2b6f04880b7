/*
 * Requests payment for an order with a chosen method and hands the view the data that method
 * needs. After the signed order-pay call succeeds, the payment string chosen by the caller decides
 * how the reply is read. It is read as WeiXinPayInfo, or as AliPayInfo whose order string is
 * passed on, or not at all for balance payment.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.AliPayInfo;
import com.albelor.bean.WeiXinPayInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.PayOrderUi;
import com.albelor.ui.activity.mine.myorder.PayOrderActivity;

import java.util.HashMap;

public class PayOrderPresenter extends BasePresenterCml {
    /**
     * Cast to PayOrderActivity to read the user, so at runtime it has to be that activity.
     */
    private final PayOrderUi ui;

    public PayOrderPresenter(PayOrderUi ui) {
        this.ui = ui;
    }

    public void getPay(String oid, String payment) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("payment", payment);
        map.put("uid", UserInfoHelper.getUser((PayOrderActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((PayOrderActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("order-pay", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // Matches are exact and case-sensitive. A payment value other than these three
                // gets no callback, and a null payment throws NullPointerException at the switch.
                switch (payment) {
                    case "WeChatPay": {
                        WeiXinPayInfo info = g.fromJson(statusPager.toString(), WeiXinPayInfo.class);
                        ui.onWeiXinPaySuccess(info);
                        break;
                    }

                    case "AliPay": {
                        AliPayInfo info = g.fromJson(statusPager.toString(), AliPayInfo.class);
                        // Only the order string goes to the view, not the whole AliPayInfo.
                        ui.onAliPaySuccess(info.getOrderString());
                        break;
                    }

                    case "Balance": {
                        // For Balance the reply body is not read, and onSuccess takes no data.
                        ui.onSuccess();
                        break;
                    }
                }
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
