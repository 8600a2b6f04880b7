/*
 * View callback over BaseUI that hands the implementer a list of AgencyInfo entries.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.AgencyInfo;

import java.util.List;

public interface AgencyUi extends BaseUI {
    void onSuccess(List<AgencyInfo> agencyInfoList);
}
