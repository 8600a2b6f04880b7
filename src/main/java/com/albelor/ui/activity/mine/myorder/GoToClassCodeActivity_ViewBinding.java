/*
 * Connects GoToClassCodeActivity to its layout by filling its two view fields and routing clicks
 * on the back, refresh and start-class views to onViewClicked. The three clickable views are kept
 * in fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class GoToClassCodeActivity_ViewBinding implements Unbinder {
    private GoToClassCodeActivity target;

    private View view2131231022;
    private View view2131231197;
    private View view2131231198;

    @UiThread
    public GoToClassCodeActivity_ViewBinding(GoToClassCodeActivity target) {
        // With no explicit source view, lookups search the activity's whole window through its
        // decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoToClassCodeActivity_ViewBinding(final GoToClassCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has another type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131231022 = view;
        // DebouncingOnClickListener ignores a second click delivered before the first has been
        // processed on the main thread, so a quick double tap does not issue two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'onViewClicked'");
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_classes, "method 'onViewClicked'");
        view2131231198 = view;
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
        GoToClassCodeActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target and the listeners, which capture the activity, drops the binding's
        // references to it.
        this.target = null;

        target.tvTopTitle = null;
        target.ivImage = null;

        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
        view2131231198.setOnClickListener(null);
        view2131231198 = null;
    }
}
