/*
 * View callback over BaseUI that delivers one MyOrderInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyOrderInfo;

public interface SubmitSuccessUi  extends BaseUI {
    void onSuccess(MyOrderInfo myOrderInfo);
}
