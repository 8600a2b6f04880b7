/*
 * Updates the signed-in user's avatar and nickname. Each method casts the view to MineDataActivity
 * to read uid and token, adds its own field and a timestamp, signs the map last, and sends it
 * through the common service under its action name. A successful reply is parsed into a String and
 * passed to the matching ui callback, and failures go to ui.fail.
 */
package com.albelor.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MineDataUi;
import com.albelor.ui.activity.mine.MineDataActivity;

import java.util.HashMap;

public class MineDataPresenter extends BasePresenterCml {
    /**
     * Has to be a MineDataActivity at runtime, because both methods cast it to read the user.
     */
    private final MineDataUi ui;

    public MineDataPresenter(MineDataUi ui) {
        this.ui = ui;
    }

    public void updateAvatar(String base64Data) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfoHelper.getUser((MineDataActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MineDataActivity) ui).getToken());
        // The image travels as Base64 text inside the string map, so this entry grows with the
        // size of the image.
        map.put("avatar", base64Data);
        // The declared type is always jpg, whatever base64Data holds.
        map.put("type", "jpg");
        map.put("timestamp", getSecondTime());
        // Signing follows the avatar entry, so the Base64 text is in the map createSign receives.
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("avatar", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // The reply is read as one String and given to onUpdateAvatar unchanged.
                String info = g.fromJson(statusPager.toString(), String.class);
                ui.onUpdateAvatar(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }

    public void updateNickname(String nickname) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserInfoHelper.getUser((MineDataActivity) ui).getUid());
        map.put("token", UserInfoHelper.getUser((MineDataActivity) ui).getToken());
        map.put("nickname", nickname);
        map.put("timestamp", getSecondTime());
        map.put("sign", Sign.createSign(map));

        transform(RetrofitTools.getInstance().getService()
                .common("nickname", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement statusPager) {
                // As with the avatar, the reply String goes to onUpdateNickname as received.
                String info = g.fromJson(statusPager.toString(), String.class);
                ui.onUpdateNickname(info);
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }
        });
    }
}
