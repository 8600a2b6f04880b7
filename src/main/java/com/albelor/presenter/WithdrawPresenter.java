/*
 * Backs the withdrawal screen. withdraw submits an amount and a bank card id to "withdraw", and
 * getMyWalletData loads one page of wallet data from "wallet" as MyWalletInfo. Both take uid and
 * token from stored user data, which requires the view to be a WithdrawActivity, sign their maps
 * with a timestamp and pass errors to fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyWalletInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.WithdrawUi;
import com.albelor.ui.activity.mine.mywallet.WithdrawActivity;

import java.util.HashMap;

public class WithdrawPresenter extends BasePresenterCml {
    private final WithdrawUi ui;

    public WithdrawPresenter(WithdrawUi ui) {
        this.ui = ui;
    }


    public void withdraw(String withdraw_amount, String bank_card_id) {
        UserInfo userInfo = UserInfoHelper.getUser((WithdrawActivity) ui);
        HashMap<String, String> map = new HashMap<>();
        // The amount is sent as the caller's string with no parsing or range check here, so a
        // value such as "100.00" reaches the server unchanged.
        map.put("withdraw_amount", withdraw_amount);
        map.put("bank_card_id", bank_card_id);
        map.put("uid", userInfo.getUid());
        map.put("token", userInfo.getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("withdraw", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        // onSuccess carries no data, and the reply body is not read.
                        ui.onSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }

    public void getMyWalletData(int page) {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as decimal text, so page 2 goes out as "2"; no lower bound is
        // enforced here.
        map.put("page", String.valueOf(page));
        // Unlike withdraw, this method looks up the stored user twice, once for uid and once for
        // token.
        map.put("uid", UserInfoHelper.getUser((WithdrawActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((WithdrawActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));
        transform(RetrofitTools.getInstance().getService().common("wallet", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {
                        MyWalletInfo myWalletInfo = g.fromJson(jsonElement.toString(), MyWalletInfo.class);
                        ui.onMyWalletData(myWalletInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        ui.fail(message);
                    }
                });
    }
}
