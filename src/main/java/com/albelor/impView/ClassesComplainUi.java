/*
 * One success callback over BaseUI with no payload for implementers of this contract.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface ClassesComplainUi extends BaseUI {
    void onSuccess();
}
