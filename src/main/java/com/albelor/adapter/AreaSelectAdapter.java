/*
 * Shows each area's name and marks the row whose name equals, as a string, the one given at
 * construction.
 */
package com.albelor.adapter;

import android.text.TextUtils;

import com.albelor.bean.CitySelectInfo;

import java.util.List;

/**
 * Lists the areas of a city, the one chosen before marked.
 */
public class AreaSelectAdapter extends TextListAdapter<CitySelectInfo.ArealistBean> {
    private final String select;

    public AreaSelectAdapter(List<CitySelectInfo.ArealistBean> list, String select) {
        super(list);
        this.select = select;
    }

    @Override
    String text(CitySelectInfo.ArealistBean item) {
        return item.getArea_name();
    }

    @Override
    boolean selected(CitySelectInfo.ArealistBean item) {
        // TextUtils.equals is null-safe: two nulls count as equal, so a null choice marks any area
        // without a name.
        return TextUtils.equals(item.getArea_name(), select);
    }
}
