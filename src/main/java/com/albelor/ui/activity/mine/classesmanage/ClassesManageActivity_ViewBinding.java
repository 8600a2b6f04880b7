/*
 * Looks up the views of the class management screen in a root view, stores six of them in the
 * activity's fields and sends clicks on four of them (right icon, both text tabs and back icon) to
 * the activity's onViewClicked, which tells them apart by view id. The constructor does all of the
 * binding at once. unbind then clears every field and listener, and it may run only once per
 * binding, because the cleared target marks the binding as spent.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ClassesManageActivity target;

    /**
     * Clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view7f08012f;
    private View view7f080256;
    private View view7f080264;
    private View view7f08012e;

    @UiThread
    public ClassesManageActivity_ViewBinding(ClassesManageActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassesManageActivity_ViewBinding(final ClassesManageActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both, so a missing view is reported against the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
        target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        view7f08012f = view;
        // Each listener only forwards to onViewClicked; the debouncing base class filters out
        // rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_classes, "field 'tvAllClasses' and method 'onViewClicked'");
        target.tvAllClasses = Utils.castView(view, R.id.tv_all_classes, "field 'tvAllClasses'", TextView.class);
        view7f080256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classes_order, "field 'tvClassesOrder' and method 'onViewClicked'");
        target.tvClassesOrder = Utils.castView(view, R.id.tv_classes_order, "field 'tvClassesOrder'", TextView.class);
        view7f080264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvListData = Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvListData'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The back icon has no field, so this stored reference is the only handle for removing its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view7f08012e = view;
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
        ClassesManageActivity target = this.target;
        // The target is cleared right after this check, so a repeated call throws here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ivTopRight = null;
        target.tvAllClasses = null;
        target.tvClassesOrder = null;
        target.rvListData = null;
        target.llEmpty = null;

        // Removing the listeners also drops the anonymous listeners, each of which holds the
        // activity.
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f080256.setOnClickListener(null);
        view7f080256 = null;
        view7f080264.setOnClickListener(null);
        view7f080264 = null;
        view7f08012e.setOnClickListener(null);
        view7f08012e = null;
    }
}
