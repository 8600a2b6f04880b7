/*
 * Wires an AddressSelectActivity to its layout. The constructor looks up the title and address
 * views by id and stores them in the activity's fields. It also sends clicks on the back icon and
 * the submit button to the activity's onViewClicked(View). unbind reverses all of this and may run
 * only once per binding.
 */
package com.albelor.ui.activity;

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
 * Binds AddressSelectActivity's views and clicks.
 */
public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View viewIvTopBack;
  private View viewTvSubmit;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // Both listeners are Butter Knife's debouncing kind and pass on the clicked view, so
    // onViewClicked can tell back from submit by its id.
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
    AddressSelectActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etAddress = null;

    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
