/*
 * View callback over BaseUI delivering one PeplaceBankCardInfo object to the implementer.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.PeplaceBankCardInfo;

public interface ReplaceBankCardUi  extends BaseUI {
    void onSuccess(PeplaceBankCardInfo peplaceBankCardInfo);
}
