/*
 * Two callbacks over BaseUI with no payload: a general success and an SMS success.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface UpdateContactUi extends BaseUI {
    void onSuccess();
    void onSmsSuccess();
}
