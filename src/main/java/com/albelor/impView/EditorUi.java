/*
 * View callback over BaseUI delivering a PutImageImfo, the same type AddClassesUi's image callback
 * receives.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.PutImageImfo;

public interface EditorUi  extends BaseUI {
    void onPutImageSuccess(PutImageImfo putImageImfo);
}
