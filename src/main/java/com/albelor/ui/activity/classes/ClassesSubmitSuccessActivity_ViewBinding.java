/*
 * Butter Knife binding for ClassesSubmitSuccessActivity. The constructor looks up views in the
 * source view, which defaults to the window's decor view, and assigns them to the activity's
 * fields. It also attaches a debouncing click listener on tv_look that calls onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesSubmitSuccessActivity_ViewBinding implements Unbinder {
    private ClassesSubmitSuccessActivity target;

    private View tvLook;

    @UiThread
    public ClassesSubmitSuccessActivity_ViewBinding(ClassesSubmitSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassesSubmitSuccessActivity_ViewBinding(final ClassesSubmitSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found or the view has the wrong type,
        // so a layout change fails at bind time.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can detach its listener.
        tvLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesSubmitSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the null check above instead of
        // repeating the cleanup.
        this.target = null;

        target.tvTopTitle = null;
        target.ivTopBack = null;

        tvLook.setOnClickListener(null);
        tvLook = null;
    }
}
