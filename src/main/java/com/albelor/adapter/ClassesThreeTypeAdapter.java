/*
 * Shows each label's name and marks a row by the item's own select flag; the caller sets the flags
 * and notifies the adapter for the mark to move.
 */
package com.albelor.adapter;

import com.albelor.bean.ClassesThreeTypeInfo;

import java.util.List;

/**
 * Lists a subclass's labels, the chosen one marked.
 */
public class ClassesThreeTypeAdapter extends TextListAdapter<ClassesThreeTypeInfo> {
    public ClassesThreeTypeAdapter(List<ClassesThreeTypeInfo> list) {
        super(list);
    }

    @Override
    String text(ClassesThreeTypeInfo item) {
        return item.getLabel_name();
    }

    @Override
    boolean selected(ClassesThreeTypeInfo item) {
        return item.isSelect();
    }
}
