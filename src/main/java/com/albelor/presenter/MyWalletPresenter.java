/*
 * Fetches one page of wallet data for the current user and delivers it to the MyWalletUi as a
 * MyWalletInfo. The page number is sent as text, and uid and token come from casting the view to
 * MyWalletActivity. The map is signed after all other entries, including page, are in place.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.MyWalletInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyWalletUi;
import com.albelor.ui.activity.mine.mywallet.MyWalletActivity;

import java.util.HashMap;

public class MyWalletPresenter extends BasePresenterCml {
    private final MyWalletUi ui;

    public MyWalletPresenter(MyWalletUi ui) {
        this.ui = ui;
    }

    public void getMyWalletData(int page) {
        final HashMap<String, String> map = new HashMap<>();
        // The map holds only strings, so page 2 goes out as "2". No range check is made, so zero
        // or negative values are sent as given.
        map.put("page", String.valueOf(page));
        map.put("uid", UserInfoHelper.getUser((MyWalletActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MyWalletActivity) ui).getToken());
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("wallet", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                MyWalletInfo info = g.fromJson(statusPager.toString(), MyWalletInfo.class);
                // Pages are not collected here; the view receives only the page it asked for.
                ui.onSuccess(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
