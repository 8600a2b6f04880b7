package com.albelor.common.util;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown below its anchor that fills the screen from there down, as a dimmed panel.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        super.showAsDropDown(anchor);
    }
}
