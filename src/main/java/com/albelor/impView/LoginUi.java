/*
 * View callback over BaseUI that hands the implementer one LoginInfo object.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.LoginInfo;

public interface LoginUi  extends BaseUI {
    void onSuccess(LoginInfo loginInfo);
}
