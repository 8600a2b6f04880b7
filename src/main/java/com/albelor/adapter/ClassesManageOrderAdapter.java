/*
 * Fills the order row's person field with the student's name through the student_name_ format;
 * everything else comes from OrderListAdapter.
 */
package com.albelor.adapter;

import android.content.Context;

import com.albelor.R;
import com.albelor.bean.ClassesManageOrderInfo;

import java.util.List;

/**
 * Lists the orders of the teacher's courses with their student.
 */
public class ClassesManageOrderAdapter extends OrderListAdapter<ClassesManageOrderInfo> {
    public ClassesManageOrderAdapter(Context context, List<ClassesManageOrderInfo> list) {
        super(context, list);
    }

    @Override
    String person(ClassesManageOrderInfo info) {
        // mContext is the field that OrderListAdapter keeps.
        return mContext.getString(R.string.student_name_, info.getStudent_name());
    }
}
