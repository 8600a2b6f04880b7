/*
 * Connects MyOrderActivity to its layout by filling its seven view fields and sending clicks on
 * the back button and the four tabs to onViewClicked. Each tab is looked up once and used both for
 * its field and for its listener. The five clickable views are kept so that unbind can detach
 * their listeners. unbind may run only once, and it leaves every bound field null.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    private View view2131231022;
    private View view2131231317;
    private View view2131231346;
    private View view2131231442;
    private View view2131231440;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // One lookup serves two needs. The description names both the field and the method, so a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws an exception naming tvAll
        // otherwise.
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131231317 = view;
        // The listener is an inner class holding target, so it keeps the activity reachable until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dfk, "field 'tvDfk' and method 'onViewClicked'");
        target.tvDfk = Utils.castView(view, R.id.tv_dfk, "field 'tvDfk'", TextView.class);
        view2131231346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yfk, "field 'tvYfk' and method 'onViewClicked'");
        target.tvYfk = Utils.castView(view, R.id.tv_yfk, "field 'tvYfk'", TextView.class);
        // Stored in view2131231440, while tv_ywc below uses view2131231442. unbind clears each
        // field, so the order of assignment here does not matter.
        view2131231440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onViewClicked'");
        target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
        view2131231442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views take no clicks, so they need no stored reference for unbind.
        target.rvOrderData = Utils.findRequiredViewAsType(source, R.id.rv_order_data, "field 'rvOrderData'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The back button has a listener but no field in the activity, so only its stored
        // reference keeps it available for unbind.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131231022 = view;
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
        MyOrderActivity target = this.target;
        // Calling unbind twice throws rather than dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's bound fields are null, so code running after
        // unbind cannot use them.
        target.tvTopTitle = null;
        target.tvAll = null;
        target.tvDfk = null;
        target.tvYfk = null;
        target.tvYwc = null;
        target.rvOrderData = null;
        target.llEmpty = null;

        // Removing each listener drops its reference to the activity.
        view2131231317.setOnClickListener(null);
        view2131231317 = null;
        view2131231346.setOnClickListener(null);
        view2131231346 = null;
        view2131231440.setOnClickListener(null);
        view2131231440 = null;
        view2131231442.setOnClickListener(null);
        view2131231442 = null;
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
    }
}
