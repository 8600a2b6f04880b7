/*
 * Single success callback on top of BaseUI; it passes no data.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface ClassesCommentUi extends BaseUI {
    void onSuccess();
}
