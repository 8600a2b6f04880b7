/*
 * View callback over BaseUI that delivers a list of CitySelectInfo entries to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.CitySelectInfo;

import java.util.List;

public interface CitySelectUi  extends BaseUI {
    void onSuccess(List<CitySelectInfo> citySelectInfoList);
}
