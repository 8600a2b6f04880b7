/*
 * View callback over BaseUI delivering one MyWalletInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyWalletInfo;

public interface MyWalletUi  extends BaseUI {
    void onSuccess(MyWalletInfo walletInfo);
}
