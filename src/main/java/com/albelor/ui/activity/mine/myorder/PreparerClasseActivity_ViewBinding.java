/*
 * Connects PreparerClasseActivity's views to its fields and its click handler. The constructor
 * finds each view by id under the given root, fills the eight text fields, and attaches debouncing
 * listeners to the back button and the go-to-class button, both forwarding to onViewClicked.
 * unbind may run only once, nulling the fields and detaching both listeners.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class PreparerClasseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private PreparerClasseActivity target;

  /**
   * Neither clickable view has a field in the activity, so these are the only references unbind
   * can use to remove their listeners.
   */
  private View ivTopBackView;
  private View tvGoClassView;

  @UiThread
  public PreparerClasseActivity_ViewBinding(PreparerClasseActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreparerClasseActivity_ViewBinding(final PreparerClasseActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately if an id is missing from source, using the quoted text to name the field
    // in the error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.classesName = Utils.findRequiredViewAsType(source, R.id.classes_name, "field 'classesName'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", TextView.class);
    target.teacherAge = Utils.findRequiredViewAsType(source, R.id.teacher_age, "field 'teacherAge'", TextView.class);
    target.classesTime = Utils.findRequiredViewAsType(source, R.id.classes_time, "field 'classesTime'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    // Both listeners call the same onViewClicked, which tells the two buttons apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_class, "method 'onViewClicked'");
    tvGoClassView = view;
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
    PreparerClasseActivity target = this.target;
    // Throws on a repeated call, since the first call set this.target to null on the next line.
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

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvGoClassView.setOnClickListener(null);
    tvGoClassView = null;
  }
}
