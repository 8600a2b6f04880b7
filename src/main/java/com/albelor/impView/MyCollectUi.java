/*
 * View callbacks over BaseUI: a list of MyCollectInfo entries, plus a success with no payload
 * after deletion.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.MyCollectInfo;

import java.util.List;

public interface MyCollectUi  extends BaseUI {
    void onCollectSuccess(List<MyCollectInfo> collectInfoList);
    void onDeleteSuccess();
}
