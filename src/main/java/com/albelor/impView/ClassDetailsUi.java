/*
 * View callbacks over BaseUI: one delivers a MyOrderInfo, the other is an alarm success with no
 * payload.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyOrderInfo;

public interface ClassDetailsUi  extends BaseUI {
    void onOrderInfoSuccess(MyOrderInfo myOrderInfo);

    void onAlarmSuccess();

}
