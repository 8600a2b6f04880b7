/*
 * View callbacks over BaseUI: a MyOrderInfo result, and a success that carries a code string.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyOrderInfo;

public interface GoToClassCodeUi  extends BaseUI {
    void onOrderInfoSuccess(MyOrderInfo orderInfo);
    void onSuccess(String code);
}
