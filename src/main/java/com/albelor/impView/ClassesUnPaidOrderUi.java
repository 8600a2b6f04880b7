/*
 * Single success callback over BaseUI; unlike ClassesPaidOrderUi it carries no data.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface ClassesUnPaidOrderUi extends BaseUI {
    void onSuccess();
}
