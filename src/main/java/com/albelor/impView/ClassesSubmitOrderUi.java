/*
 * View callback over BaseUI that hands back one ClassesSubmitSuccessInfo object.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesSubmitSuccessInfo;

public interface ClassesSubmitOrderUi  extends BaseUI {
    void onSuccess(ClassesSubmitSuccessInfo classesSubmitSuccessInfo);
}
