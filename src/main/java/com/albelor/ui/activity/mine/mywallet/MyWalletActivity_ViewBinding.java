/*
 * Attaches a MyWalletActivity to its layout. It looks up the title, balance, list and empty-state
 * views by id and stores them in the activity's fields. The back arrow and the withdraw button are
 * wired to onViewClicked(View). unbind clears the fields and the listeners once and throws if
 * called a second time.
 */
package com.albelor.ui.activity.mine.mywallet;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * Both click targets are kept only so unbind can detach their listeners.
     */
    private View ivTopBack;
    private View tvTixian;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // The decor view is the search root, covering every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Each lookup checks the view's type, RecyclerView and LinearLayout here, and throws with
        // the field name if the id is missing or the type differs.
        target.rvWalletData = Utils.findRequiredViewAsType(source, R.id.rv_wallet_data, "field 'rvWalletData'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBack = view;
        // The debouncing listener drops rapid repeat taps, so withdraw cannot start two screens
        // from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
        tvTixian = view;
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
        MyWalletActivity target = this.target;
        // A null target means the binding is already cleared, and a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvMoney = null;
        target.rvWalletData = null;
        target.llEmpty = null;

        // Listeners are removed before the references so the views stop calling into the released
        // activity.
        ivTopBack.setOnClickListener(null);
        ivTopBack = null;
        tvTixian.setOnClickListener(null);
        tvTixian = null;
    }
}
