/*
 * View callback over BaseUI that delivers one PersonlInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.PersonlInfo;

public interface MineUi  extends BaseUI {
    void onSuccess(PersonlInfo personlInfo);
}
