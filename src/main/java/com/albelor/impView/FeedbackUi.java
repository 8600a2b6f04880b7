/*
 * One success callback on top of BaseUI, with no data passed back.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface FeedbackUi  extends BaseUI {
    void onSuccess();
}
