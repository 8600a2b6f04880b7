/*
 * View callback over BaseUI returning a LoginInfo, the same type LoginUi receives.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.LoginInfo;

public interface PerfectDataUi extends BaseUI {
    void onSuccess(LoginInfo loginInfo);
}
