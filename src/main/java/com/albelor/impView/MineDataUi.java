/*
 * Two callbacks over BaseUI, each passing back a single string: avatar or nickname.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface MineDataUi  extends BaseUI {
    void onUpdateAvatar(String avatar);
    void onUpdateNickname(String nickname);
}
