/*
 * View callbacks over BaseUI: a VerifyTokenInfo result, as in TeacherFaceUi, and a separate
 * CertifiedIdentityInfo result from the auth callback.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.CertifiedIdentityInfo;
import com.albelor.bean.VerifyTokenInfo;

public interface TeacherIdentityUi  extends BaseUI {
    void onSuccess(VerifyTokenInfo verifyTokenInfo);

    void onAuthSuccess(CertifiedIdentityInfo certifiedIdentityInfo);
}
