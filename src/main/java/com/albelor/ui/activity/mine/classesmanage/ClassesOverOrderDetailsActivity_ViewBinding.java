/*
 * Connects ClassesOverOrderDetailsActivity to its layout: the constructor finds each required view
 * by id, stores it in the activity's matching field and routes clicks on the back, comment and
 * complain views to onViewClicked. The three clickable views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields. A binding is unbound once; a second
 * unbind throws.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesOverOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is what marks the binding as cleared.
   */
  private ClassesOverOrderDetailsActivity target;

  /**
   * Held only so unbind can remove the click listeners; the back view has no field on the activity
   * at all.
   */
  private View commentStudentView;
  private View complainStudentView;
  private View topBackView;

  @UiThread
  public ClassesOverOrderDetailsActivity_ViewBinding(ClassesOverOrderDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesOverOrderDetailsActivity_ViewBinding(final ClassesOverOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the id is missing from the layout or the view
    // has another type, so a layout change fails here at bind time rather than later in
    // logicAfterInitView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
    target.tvClassesTime = Utils.findRequiredViewAsType(source, R.id.tv_classes_time, "field 'tvClassesTime'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.tvClassesPrice = Utils.findRequiredViewAsType(source, R.id.tv_classes_price, "field 'tvClassesPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The comment view is found once and used both as a field and as a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_comment_student, "field 'tvCommentStudent' and method 'onViewClicked'");
    target.tvCommentStudent = Utils.castView(view, R.id.tv_comment_student, "field 'tvCommentStudent'", TextView.class);
    commentStudentView = view;
    // A debouncing listener drops quick repeat taps, which helps keep a double tap from opening
    // the comment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain_student, "field 'tvComplainStudent' and method 'onViewClicked'");
    target.tvComplainStudent = Utils.castView(view, R.id.tv_complain_student, "field 'tvComplainStudent'", TextView.class);
    complainStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is looked up only to attach a listener, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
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
    ClassesOverOrderDetailsActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvClassesName = null;
    target.tvStudentName = null;
    target.tvStudentSex = null;
    target.tvStudentAge = null;
    target.tvClassesTime = null;
    target.tvClassesAddress = null;
    target.tvClassesPrice = null;
    target.llBottom = null;
    target.tvCommentStudent = null;
    target.tvComplainStudent = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    commentStudentView.setOnClickListener(null);
    commentStudentView = null;
    complainStudentView.setOnClickListener(null);
    complainStudentView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
