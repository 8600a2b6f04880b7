/*
 * Attaches an UnPaidOrderActivity to its layout. Each required view is looked up by id and stored
 * in the activity's field, and the back arrow and the pay button are both wired to
 * onViewClicked(View). unbind undoes all of this once: it nulls the fields, removes both listeners
 * and throws if called again.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class UnPaidOrderActivity_ViewBinding implements Unbinder {
    private UnPaidOrderActivity target;

    /**
     * Click targets are kept here only so unbind can detach their listeners.
     */
    private View ivTopBack;
    private View tvGoPay;

    @UiThread
    public UnPaidOrderActivity_ViewBinding(UnPaidOrderActivity target) {
        // Uses the decor view as the search root, so every id must be somewhere in this activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnPaidOrderActivity_ViewBinding(final UnPaidOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing from the layout
        // or has a different view type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.classesName = Utils.findRequiredViewAsType(source, R.id.classes_name, "field 'classesName'", TextView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", TextView.class);
        target.teacherAge = Utils.findRequiredViewAsType(source, R.id.teacher_age, "field 'teacherAge'", TextView.class);
        target.classesTime = Utils.findRequiredViewAsType(source, R.id.classes_time, "field 'classesTime'", TextView.class);
        target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
        target.tvCkPrice = Utils.findRequiredViewAsType(source, R.id.tv_ck_price, "field 'tvCkPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        View view;
        // Both click views route to the same handler and pass the clicked view, which the activity
        // switches on by id.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBack = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // double tap on pay does not open PayOrderActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
        tvGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnPaidOrderActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.classesName = null;
        target.teacherName = null;
        target.teacherSex = null;
        target.teacherAge = null;
        target.classesTime = null;
        target.tvClassesAddress = null;
        target.tvCkPrice = null;
        target.tvPayPrice = null;

        // Listeners are removed before the references are dropped so the views stop holding
        // listeners that call back into the activity.
        ivTopBack.setOnClickListener(null);
        ivTopBack = null;
        tvGoPay.setOnClickListener(null);
        tvGoPay = null;
    }
}
