package com.hongyu.zorelib.bean;

/**
 * Replacement of the zorelib base library (not served): one item of a PickerScrollView.
 */
public class Pickers {
    private final String showConetnt;
    private final String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }
}
