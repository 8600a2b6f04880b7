/*
 * Submits a replacement bank card for the signed-in user. replaceBankCard collects the card
 * fields, adds the stored user's uid and token plus a timestamp, signs the map and posts it to the
 * "bank-card" endpoint through the shared service. The JSON reply is parsed into
 * PeplaceBankCardInfo and handed to the view's onSuccess, and any error message goes to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.PeplaceBankCardInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ReplaceBankCardUi;
import com.albelor.ui.activity.mine.mywallet.ReplaceBankCardActivity;

import java.util.HashMap;

/**
 * 更换银行卡
 */
public class ReplaceBankCardPresenter extends BasePresenterCml {
    private final ReplaceBankCardUi ui;

    public ReplaceBankCardPresenter(ReplaceBankCardUi ui) {
        this.ui = ui;
    }


    public void replaceBankCard(String name, String city, String bank_id, String bank_of_deposit, String bank_card_num) {
        HashMap<String, String> map = new HashMap<>();
        // The view is cast to ReplaceBankCardActivity to read stored user data, so this presenter
        // only works when it is built with that activity as its view; any other view fails the
        // cast before a request is made.
        map.put("uid", UserInfoHelper.getUser((ReplaceBankCardActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((ReplaceBankCardActivity) ui).getToken());
        map.put("name", name);
        map.put("city", city);
        map.put("bank_id", bank_id);
        map.put("bank_of_deposit", bank_of_deposit);
        map.put("bank_card_num", bank_card_num);
        map.put("timestamp", getSecondTime());
        // Sign.createSign only sees the entries put before this line, so any parameter meant to be
        // covered by the sign must be added above it.
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("bank-card", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        PeplaceBankCardInfo peplaceBankCardInfo = g.fromJson(jsonElement.toString(), PeplaceBankCardInfo.class);
                        ui.onSuccess(peplaceBankCardInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
