/*
 * Shows each city's name and marks the row whose name equals the city given at construction.
 */
package com.albelor.adapter;

import android.text.TextUtils;

import com.albelor.bean.CitySelectInfo;

import java.util.List;

/**
 * Lists the cities, the one chosen before marked.
 */
public class CitySelectAdapter extends TextListAdapter<CitySelectInfo> {
    private final String select;

    public CitySelectAdapter(List<CitySelectInfo> list, String select) {
        super(list);
        this.select = select;
    }

    @Override
    String text(CitySelectInfo item) {
        return item.getCity();
    }

    @Override
    boolean selected(CitySelectInfo item) {
        // A null-safe compare; with no city chosen, only a city whose name is null would be
        // marked.
        return TextUtils.equals(item.getCity(), select);
    }
}
