package com.albelor.adapter;

import android.content.Context;

import com.albelor.bean.ClassesThreeListInfo;

import java.util.List;

/**
 * Lists the courses of a subclass, as the home page lists courses.
 */
public class ClassesThreeAdapter extends HomeFragmentAdapter {
    public ClassesThreeAdapter(Context context, List<ClassesThreeListInfo> list) {
        super(context, list);
    }
}
