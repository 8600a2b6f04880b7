/*
 * Attaches a BankCardActivity to its layout. The title, icon, bank name and card-number views are
 * looked up by id and stored in the activity's fields. The back arrow and the replace-card button
 * are both wired to onViewClicked(View). unbind runs once, clearing fields and listeners, and
 * throws if the binding was already cleared.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;

    /**
     * Both click targets are kept only so unbind can remove their listeners.
     */
    private View ivTopBack;
    private View tvReplaceBankCard;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // The decor view is the search root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // ivImage is checked as an ImageView and the rest as TextViews; a wrong type or a missing
        // id throws with the field name in the message.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBack = view;
        // Each debouncing listener forwards the clicked view, letting one handler tell the two
        // buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replace_bank_card, "method 'onViewClicked'");
        tvReplaceBankCard = view;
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
        BankCardActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ivImage = null;
        target.tvBankName = null;
        target.tvBankCard = null;

        // Listeners are cleared before the references so the views stop calling into the released
        // activity.
        ivTopBack.setOnClickListener(null);
        ivTopBack = null;
        tvReplaceBankCard.setOnClickListener(null);
        tvReplaceBankCard = null;
    }
}
