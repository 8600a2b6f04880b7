/*
 * Binds TeacherFaceActivity's title and comment texts under a root view and routes clicks on the
 * back icon and the submit button to the activity's onViewClicked with the clicked view. The two
 * clicked views are kept so unbind can detach their listeners. unbind also nulls both fields and
 * fails on a repeat call.
 */
package com.albelor.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds TeacherFaceActivity's views and clicks.
 */
public class TeacherFaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already released.
   */
  private TeacherFaceActivity target;

  private View viewIvTopBack;
  private View viewTvSubmit;

  @UiThread
  public TeacherFaceActivity_ViewBinding(TeacherFaceActivity target) {
    // The decor view is the root, so the ids must lie in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherFaceActivity_ViewBinding(final TeacherFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tvComment is only looked up; the activity later writes the face-check result into it.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field and is looked up only for its click.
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
    TeacherFaceActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvComment = null;

    // Both listeners are removed before their references are dropped, so no click reaches the
    // activity afterwards.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
