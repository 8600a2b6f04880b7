/*
 * View callbacks over BaseUI delivering two separate lists, ClassesThreeTypeInfo entries and
 * ClassesThreeListInfo entries, each through its own method.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.ClassesThreeListInfo;
import com.albelor.bean.ClassesThreeTypeInfo;

import java.util.List;

public interface ClassesThreeUi extends BaseUI {
    void onTypeSuccess(List<ClassesThreeTypeInfo> threeTypeInfoList);

    void onClassesListSuccess(List<ClassesThreeListInfo> listInfoList);

}
