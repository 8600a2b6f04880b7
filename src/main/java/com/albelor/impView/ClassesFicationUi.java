/*
 * View callback over BaseUI delivering one ClassesFragmentInfo object, not a list.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesFragmentInfo;

public interface ClassesFicationUi  extends BaseUI {
    void onSuccess(ClassesFragmentInfo classesFragmentInfo);
}
