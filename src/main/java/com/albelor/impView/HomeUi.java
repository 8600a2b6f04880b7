/*
 * View callbacks over BaseUI: a HomeInfo result and an alarm success carrying no data.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.HomeInfo;

public interface HomeUi  extends BaseUI {
    void onSuccess(HomeInfo homeInfo);
    void onAlarmSuccess();
}
