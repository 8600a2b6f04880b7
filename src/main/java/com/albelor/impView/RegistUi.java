/*
 * View callbacks over BaseUI: a RegistInfo result and an SMS success with no payload.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.RegistInfo;

public interface RegistUi  extends BaseUI {
    void onSuccess(RegistInfo registInfo);
    void onSmsSuccess();
}
