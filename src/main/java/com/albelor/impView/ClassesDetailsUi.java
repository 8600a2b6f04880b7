/*
 * View callbacks over BaseUI with three outcomes: a ClassesDetailsInfo result, a UserSigInfo
 * result, and a bare success with no payload.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesDetailsInfo;
import com.albelor.bean.UserSigInfo;

public interface ClassesDetailsUi  extends BaseUI {
    void onDetailSuccess(ClassesDetailsInfo classesDetailsInfo);

    void onUserSigSuccess(UserSigInfo userSigInfo);

    void onSuccess();
}
