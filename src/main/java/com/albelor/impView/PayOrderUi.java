/*
 * View callbacks over BaseUI: a bare success, a WeiXinPayInfo object, and a plain string for the
 * second payment route.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.WeiXinPayInfo;

public interface PayOrderUi  extends BaseUI {
    void onSuccess();
    void onWeiXinPaySuccess(WeiXinPayInfo weiXinPayInfo); //微信支付信息返回

    void onAliPaySuccess(String payInfo); //支付宝支付信息返回
}
