/*
 * Connects a ClassDetailsActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It then attaches click listeners to the
 * top-right icon, the top-back icon and the tv_qr_over view, and all three forward to the
 * activity's single onViewClicked. unbind() reverses this by nulling the activity's view fields
 * and detaching those three listeners. A binding can be unbound once: a second call finds target
 * cleared and throws.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value is how unbind detects a repeated
   * call.
   */
  private ClassDetailsActivity target;

  /**
   * Clickable views are kept here so unbind() can remove their listeners; topBackView and
   * qrOverView have no activity field of their own.
   */
  private View topRightView;

  private View topBackView;

  private View qrOverView;

  /**
   * Binds against the activity's window decor view, so the content must already be set, because
   * each required lookup throws when its id is absent.
   */
  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailsActivity_ViewBinding(final ClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout change that drops one of these ids fails here at bind
    // time.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // iv_top_right is looked up once and serves both as the ivTopRight field, after castView
    // checks its type, and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    topRightView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once; the activity tells sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classesName = Utils.findRequiredViewAsType(source, R.id.classes_name, "field 'classesName'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", TextView.class);
    target.teacherAge = Utils.findRequiredViewAsType(source, R.id.teacher_age, "field 'teacherAge'", TextView.class);
    target.classesTime = Utils.findRequiredViewAsType(source, R.id.classes_time, "field 'classesTime'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    target.tvTime5 = Utils.findRequiredViewAsType(source, R.id.tv_time_5, "field 'tvTime5'", TextView.class);
    target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time_6, "field 'tvTime6'", TextView.class);
    // A click-only view is found with findRequiredView, which checks that the view exists but not
    // its type, because it is never stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_over, "method 'onViewClicked'");
    qrOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the activity's view references so they do not outlive the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.classesName = null;
    target.teacherName = null;
    target.teacherSex = null;
    target.teacherAge = null;
    target.classesTime = null;
    target.tvClassesAddress = null;
    target.tvPayPrice = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime5 = null;
    target.tvTime6 = null;

    // Listeners are removed before the views are dropped, so a late click cannot call
    // onViewClicked on an activity whose fields are already null.
    topRightView.setOnClickListener(null);
    topRightView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    qrOverView.setOnClickListener(null);
    qrOverView = null;
  }
}
