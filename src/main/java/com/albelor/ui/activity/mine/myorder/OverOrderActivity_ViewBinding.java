/*
 * Connects OverOrderActivity's views to its fields and to its click handler. The constructor finds
 * each view by id under the given root, fills the activity's fields, and attaches debouncing
 * listeners to the three clickable views, each forwarding to onViewClicked. unbind reverses this
 * and may run only once: it nulls the fields, detaches the listeners and drops its own view
 * references.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class OverOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private OverOrderActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them and detach their listeners after
   * the activity's fields are nulled.
   */
  private View tvGoCommentView;
  private View tvGoComplainView;
  /**
   * The back button is bound only for its click and has no field in the activity, so this
   * reference is the only handle unbind has to it.
   */
  private View ivTopBackView;

  @UiThread
  public OverOrderActivity_ViewBinding(OverOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverOrderActivity_ViewBinding(final OverOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing from source, using the quoted text to name
    // the field in the error, rather than leaving a null field to fail later.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.classesName = Utils.findRequiredViewAsType(source, R.id.classes_name, "field 'classesName'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", TextView.class);
    target.teacherAge = Utils.findRequiredViewAsType(source, R.id.teacher_age, "field 'teacherAge'", TextView.class);
    target.classesTime = Utils.findRequiredViewAsType(source, R.id.classes_time, "field 'classesTime'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Found once and then cast, because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_go_comment, "field 'tvGoComment' and method 'onViewClicked'");
    target.tvGoComment = Utils.castView(view, R.id.tv_go_comment, "field 'tvGoComment'", TextView.class);
    tvGoCommentView = view;
    // All three listeners call the same onViewClicked, which must tell the buttons apart by the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_complain, "field 'tvGoComplain' and method 'onViewClicked'");
    target.tvGoComplain = Utils.castView(view, R.id.tv_go_complain, "field 'tvGoComplain'", TextView.class);
    tvGoComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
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
    OverOrderActivity target = this.target;
    // A second call fails here, because the first call already set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.classesName = null;
    target.teacherName = null;
    target.teacherSex = null;
    target.teacherAge = null;
    target.classesTime = null;
    target.tvClassesAddress = null;
    target.tvPayPrice = null;
    target.llBottom = null;
    target.tvGoComment = null;
    target.tvGoComplain = null;

    tvGoCommentView.setOnClickListener(null);
    tvGoCommentView = null;
    tvGoComplainView.setOnClickListener(null);
    tvGoComplainView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
