/*
 * View callbacks over BaseUI: a list of MyOrderInfo entries, plus a success with no payload for
 * order deletion.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyOrderInfo;

import java.util.List;

public interface MyOrderUi  extends BaseUI {
    void onOrderListSuccess(List<MyOrderInfo> orderInfoList);
    void onDeleteOrderSuccess();
}
