/*
 * View callbacks over BaseUI: one carries an AddContactInfo result, while the SMS success carries
 * no data.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.AddContactInfo;

public interface AddContactUi extends BaseUI {
    void onSuccess(AddContactInfo addContactInfo);
    void onSmsSuccess();
}
