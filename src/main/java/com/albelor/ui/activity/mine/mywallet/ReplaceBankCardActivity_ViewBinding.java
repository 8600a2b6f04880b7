/*
 * Attaches ReplaceBankCardActivity's seven view fields and three click sources by id under a root
 * view. Every click is funnelled into onViewClicked with the clicked view. unbind clears fields
 * and listeners and may run only once.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds ReplaceBankCardActivity's views and clicks.
 */
public class ReplaceBankCardActivity_ViewBinding implements Unbinder {
  private ReplaceBankCardActivity target;

  /**
   * Views that carry listeners, kept for unbind. For the submit button this is the only reference,
   * since no activity field is filled for it.
   */
  private View viewIvTopBack;
  private View viewTvBank;
  private View viewTvSubmit;

  @UiThread
  public ReplaceBankCardActivity_ViewBinding(ReplaceBankCardActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceBankCardActivity_ViewBinding(final ReplaceBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // llBoss must exist in the layout, because the activity uses it as the anchor for the bank
    // popup.
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.et_bank_of_deposit, "field 'etBankOfDeposit'", EditText.class);
    target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bank is found once, then cast into the tvBank field and given the listener, so the view
    // the activity writes the bank name into is the same object that is clicked.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit gets a listener only; the activity tells it apart by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    ReplaceBankCardActivity target = this.target;
    // Nulling target after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llBoss = null;
    target.etName = null;
    target.etCity = null;
    target.tvBank = null;
    target.etBankOfDeposit = null;
    target.etBankCardNum = null;

    // The listeners capture target, so they are detached here so the views no longer lead back to
    // the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
