/*
 * View callbacks over BaseUI for five outcomes: a TeacherSkillImageInfo result, a list of
 * SkillTypeInfo, and three successes with no payload for video upload, image deletion and skill
 * type.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.SkillTypeInfo;
import com.albelor.bean.TeacherSkillImageInfo;

import java.util.List;

public interface TeacherSkillInfoUi extends BaseUI {
    void onPutImageSuccess(TeacherSkillImageInfo teacherSkillImageInfo);

    void onPutVideoSuccess();

    void onDeleteImageSuccess();

    void onPutSkillTypeSuccess();

    void onSkillTypeList(List<SkillTypeInfo> skillTypeInfoList);
}
