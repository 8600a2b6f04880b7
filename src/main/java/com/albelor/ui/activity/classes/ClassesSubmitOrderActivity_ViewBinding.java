/*
 * Binds ClassesSubmitOrderActivity's title and its start and end time texts under a root view. It
 * routes clicks on the back icon, the two time texts and the submit button to the activity's
 * onViewClicked with the clicked view. The four clicked views are held so unbind can detach their
 * listeners. unbind also nulls the three view fields and may run only once.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds ClassesSubmitOrderActivity's views and clicks.
 */
public class ClassesSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there uses it to reject a second call.
   */
  private ClassesSubmitOrderActivity target;

  private View viewIvTopBack;
  private View viewTvStartTime;
  private View viewTvEndTime;
  private View viewTvSubmit;

  @UiThread
  public ClassesSubmitOrderActivity_ViewBinding(ClassesSubmitOrderActivity target) {
    // Uses the decor view as the root, so each id has to exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesSubmitOrderActivity_ViewBinding(final ClassesSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back icon is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end texts are both stored and clickable: the activity writes picked times into
    // them and also opens a picker when one is tapped.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; its click makes the activity read the two time texts.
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
    ClassesSubmitOrderActivity target = this.target;
    // A second unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three stored views are nulled on the activity; back and submit were never fields.
    target.tvTopTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed first, so none of the four views can call the activity after
    // unbinding.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
