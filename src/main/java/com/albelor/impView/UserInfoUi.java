/*
 * View callback over BaseUI delivering one UserSigInfo, the type ClassesDetailsUi also receives.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.UserSigInfo;

public interface UserInfoUi extends BaseUI {
    void onSuccess(UserSigInfo userSigInfo);
}
