/*
 * Shows each classification's name and marks a row by the item's own select flag, so a caller
 * changes the flags and notifies the adapter to move the mark.
 */
package com.albelor.adapter;

import android.content.Context;

import com.albelor.bean.ClassesTypeInfo;

import java.util.List;

/**
 * Lists the classes tab's classifications, the chosen one marked.
 */
public class ClassesFragmentTypeAdapter extends TextListAdapter<ClassesTypeInfo> {
    public ClassesFragmentTypeAdapter(Context context, List<ClassesTypeInfo> list) {
        super(list);
    }

    @Override
    String text(ClassesTypeInfo item) {
        return item.getName();
    }

    @Override
    boolean selected(ClassesTypeInfo item) {
        return item.isSelect();
    }
}
