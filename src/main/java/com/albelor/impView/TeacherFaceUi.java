/*
 * View callback over BaseUI that hands back one VerifyTokenInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.VerifyTokenInfo;

public interface TeacherFaceUi extends BaseUI {
    void onSuccess(VerifyTokenInfo verifyTokenInfo);
}
