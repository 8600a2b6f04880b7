/*
 * Wires AddContactActivity to its layout. It fills the title, the three inputs and the send-code
 * button, and routes clicks on back, send-code and submit to onViewClicked. The clicked views are
 * kept so that unbind can detach their listeners. unbind then nulls every field and refuses a
 * second call.
 */
package com.albelor.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds AddContactActivity's views and clicks.
 */
public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View viewIvTopBack;
  private View viewTvSendCode;
  private View viewTvSubmit;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'etRelation'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-code view is both a bound field and a click target, so it is found once here and
    // cast for the field on the next line.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // The debouncing listener drops a repeat click in the same main-thread pass, so one tap sends
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddContactActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etPhone = null;
    target.etRelation = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Removing each listener frees the views from their references back to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
