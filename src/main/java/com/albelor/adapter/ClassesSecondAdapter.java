/*
 * Shows each subclass's sub_name in the text list; no row is ever marked.
 */
package com.albelor.adapter;

import android.content.Context;

import com.albelor.bean.ClassesSecondInfo;

import java.util.List;

/**
 * Lists the subclasses of a classification.
 */
public class ClassesSecondAdapter extends TextListAdapter<ClassesSecondInfo> {
    public ClassesSecondAdapter(Context context, List<ClassesSecondInfo> list) {
        super(list);
    }

    @Override
    String text(ClassesSecondInfo item) {
        return item.getSub_name();
    }

    @Override
    boolean selected(ClassesSecondInfo item) {
        // Always false, so setSelected clears the mark on every bind.
        return false;
    }
}
