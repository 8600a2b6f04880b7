/*
 * View callbacks over BaseUI: a success with no payload and a MyWalletInfo result, the type
 * MyWalletUi also receives.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyWalletInfo;

public interface WithdrawUi  extends BaseUI {
    void onSuccess();

    void onMyWalletData(MyWalletInfo myWalletInfo);
}
