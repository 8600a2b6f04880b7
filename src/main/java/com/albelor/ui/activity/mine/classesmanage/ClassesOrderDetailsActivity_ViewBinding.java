/*
 * Binds the order details screen. It finds the title, the right icon, six order-information text
 * views and six countdown digit views in the root view, assigns them to the activity's fields, and
 * forwards clicks on the right icon, the back icon and the confirm-end button to onViewClicked.
 * All binding runs in the constructor, and unbind reverses it once, nulling the fields and
 * removing the listeners, and throws if called again.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on it.
     */
    private ClassesOrderDetailsActivity target;

    private View view7f08012f;
    private View view7f08012e;
    private View view7f0802a0;

    @UiThread
    public ClassesOrderDetailsActivity_ViewBinding(ClassesOrderDetailsActivity target) {
        // The whole window content, reached through the decor view, is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassesOrderDetailsActivity_ViewBinding(final ClassesOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The right icon is both a field and a click target, so it is looked up once and cast; the
        // activity opens the alarm dialog from this click.
        view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
        target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
        target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
        target.tvClassesTime = Utils.findRequiredViewAsType(source, R.id.tv_classes_time, "field 'tvClassesTime'", TextView.class);
        target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
        // The six digit views hold hour tens, hour units, minute tens, minute units, second tens
        // and second units, since the activity's countdown fills them in that order.
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
        target.tvTime5 = Utils.findRequiredViewAsType(source, R.id.tv_time_5, "field 'tvTime5'", TextView.class);
        target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time_6, "field 'tvTime6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view7f08012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm-end button has no field, so keeping this view is the only way for unbind to
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_qr_over, "method 'onViewClicked'");
        view7f0802a0 = view;
        // Forwards to onViewClicked, which for this id shows the loading indicator and asks the
        // presenter to confirm the order's end.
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
        ClassesOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.tvTopTitle = null;
        target.ivTopRight = null;
        target.tvClassesName = null;
        target.tvStudentName = null;
        target.tvStudentSex = null;
        target.tvStudentAge = null;
        target.tvClassesTime = null;
        target.tvClassesAddress = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTime4 = null;
        target.tvTime5 = null;
        target.tvTime6 = null;

        // Detaching the listeners releases the anonymous listeners and, through them, the
        // activity.
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f08012e.setOnClickListener(null);
        view7f08012e = null;
        view7f0802a0.setOnClickListener(null);
        view7f0802a0 = null;
    }
}
