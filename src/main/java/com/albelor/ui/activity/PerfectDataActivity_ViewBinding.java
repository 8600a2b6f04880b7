/*
 * Connects PerfectDataActivity to its layout. The constructor finds the title, the sex radio group
 * and the birthday text under a root view and stores them in the activity's fields. It then hooks
 * the back icon, the birthday text and the submit button so that each click calls the activity's
 * onViewClicked with the clicked view. The three clicked views are kept here so that unbind can
 * detach their listeners. unbind may run once, and afterwards the activity's bound fields are
 * null.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds PerfectDataActivity's views and clicks.
 */
public class PerfectDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private PerfectDataActivity target;

  private View viewIvTopBack;
  private View viewTvBirthday;
  private View viewTvSubmit;

  @UiThread
  public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window. A required lookup that finds nothing throws an error that quotes the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectDataActivity_ViewBinding(final PerfectDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_birthday is both a field and a click source: the one view that is found is cast into the
    // field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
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
    PerfectDataActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rgSex = null;
    target.tvBirthday = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
