/*
 * Attaches a SubmitSuccessActivity to its layout. The one-argument constructor searches the
 * window's decor view, and the other looks up each required view by id, stores it in the
 * activity's matching field and wires the back arrow to onViewClicked. unbind reverses this
 * exactly once.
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

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
    private SubmitSuccessActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View ivTopBack;

    @UiThread
    public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is absent from
        // the layout or is not a TextView.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.classesName = Utils.findRequiredViewAsType(source, R.id.classes_name, "field 'classesName'", TextView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", TextView.class);
        target.teacherAge = Utils.findRequiredViewAsType(source, R.id.teacher_age, "field 'teacherAge'", TextView.class);
        target.classesTime = Utils.findRequiredViewAsType(source, R.id.classes_time, "field 'classesTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBack = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent, so a second unbind reaches the throw
        // above instead of nulling fields twice.
        this.target = null;

        target.tvTopTitle = null;
        target.classesName = null;
        target.teacherName = null;
        target.teacherSex = null;
        target.teacherAge = null;
        target.classesTime = null;

        // The listener is removed before the reference is dropped, so the view no longer points
        // back at the activity.
        ivTopBack.setOnClickListener(null);
        ivTopBack = null;
    }
}
