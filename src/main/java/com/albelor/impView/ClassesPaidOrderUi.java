/*
 * View callback over BaseUI delivering a single ClassesManageOrderInfo, the same type
 * ClassesManageUi receives as a list.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesManageOrderInfo;

public interface ClassesPaidOrderUi  extends BaseUI {
    void onSuccess(ClassesManageOrderInfo classesManageOrderInfo);
}
