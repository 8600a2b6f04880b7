/*
 * View callback over BaseUI that delivers a list of ClassesSecondInfo items.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesSecondInfo;

import java.util.List;

public interface ClassesSecondUi extends BaseUI {
    void onSuccess(List<ClassesSecondInfo> secondInfoList);
}
