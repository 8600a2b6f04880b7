/*
 * View callback over BaseUI delivering one SkillSignInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.SkillSignInfo;

public interface TeacherCertificationUi extends BaseUI {
    void onSkillSignSuccess(SkillSignInfo signInfo);
}
