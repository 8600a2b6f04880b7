/*
 * Single success callback over BaseUI that carries no data to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface ApplyAgencyUi extends BaseUI {
    void onApplySuccess();
}
