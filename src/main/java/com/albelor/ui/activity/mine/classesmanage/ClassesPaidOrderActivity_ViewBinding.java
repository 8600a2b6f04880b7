/*
 * Connects ClassesPaidOrderActivity to its layout: the constructor finds the eight text views by
 * id and stores them in the activity's fields, then wires the back and go-class views to
 * onViewClicked. Only those two clickable views are kept here, so unbind can detach their
 * listeners after clearing the fields; a second unbind throws.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesPaidOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private ClassesPaidOrderActivity target;

  private View topBackView;
  private View goClassView;

  @UiThread
  public ClassesPaidOrderActivity_ViewBinding(ClassesPaidOrderActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesPaidOrderActivity_ViewBinding(final ClassesPaidOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field, so the layout must
    // keep all eight text views with these ids and types.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // Neither clickable view has a field on the activity; each is held only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_class, "method 'onViewClicked'");
    goClassView = view;
    // Debouncing drops quick repeat taps, which helps keep a double tap on go-class from firing
    // two permission requests.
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
    ClassesPaidOrderActivity target = this.target;
    // Reading target before nulling it makes a second unbind throw instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTime = null;
    target.tvClassesName = null;
    target.tvStudentName = null;
    target.tvStudentSex = null;
    target.tvStudentAge = null;
    target.tvClassesAddress = null;
    target.tvPayPrice = null;

    // Listeners are cleared so the views stop calling the activity after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    goClassView.setOnClickListener(null);
    goClassView = null;
  }
}
