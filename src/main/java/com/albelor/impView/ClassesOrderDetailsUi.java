/*
 * Two callbacks over BaseUI with no payload: a general success and an alarm success.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface ClassesOrderDetailsUi extends BaseUI {
    void onSuccess();

    void onAlarmSuccess();
}
