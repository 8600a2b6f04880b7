/*
 * View callbacks over BaseUI: two list results, of ClassesManageAllClassesInfo and
 * ClassesManageOrderInfo, and two successes with no payload, one for up/down and one for deletion.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesManageAllClassesInfo;
import com.albelor.bean.ClassesManageOrderInfo;

import java.util.List;

public interface ClassesManageUi extends BaseUI {
    void onAllClassesSuccess(List<ClassesManageAllClassesInfo> classesList);

    void onClassesOrderSuccess(List<ClassesManageOrderInfo> orderList);

    void upDownClassesSuccess();

    void onDeleteSuccess();
}
