package com.albelor.adapter;

import android.content.Context;

import com.albelor.R;
import com.albelor.bean.MyOrderInfo;

import java.util.List;

/**
 * Lists the student's orders with their teacher; a long press offers to delete one.
 */
public class MyOrderAdapter extends OrderListAdapter<MyOrderInfo> {
    public MyOrderAdapter(Context context, List<MyOrderInfo> list) {
        super(context, list);
    }

    @Override
    String person(MyOrderInfo info) {
        return mContext.getString(R.string.teacher_name_, info.getTeacher_name());
    }
}
