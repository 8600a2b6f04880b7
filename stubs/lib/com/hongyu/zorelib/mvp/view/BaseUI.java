package com.hongyu.zorelib.mvp.view;

/**
 * Replacement of the zorelib base library (not served): what every screen interface offers its
 * presenter.
 */
public interface BaseUI {
    void fail(String msg);
}
