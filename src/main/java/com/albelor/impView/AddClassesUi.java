/*
 * View callbacks over BaseUI: a PutImageImfo result, a bare success signal and a type string.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.PutImageImfo;

public interface AddClassesUi  extends BaseUI {
    void onPutImageSuccess(PutImageImfo putImageImfo);

    void onSuccess();

    void onGetTypeSuccess(String type);

}
