/*
 * Links the activity's annotated fields to views found under a given root view and sends clicks on
 * five of them to onViewClicked, which tells them apart by id. The one-argument constructor uses
 * the window's decor view as that root. Every lookup is required, so a missing id or a view of the
 * wrong type fails during binding, and the quoted field description identifies which one. unbind
 * reverses the work: it clears the activity's fields, detaches the click listeners and drops its
 * own view references.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesUnPaidOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private ClassesUnPaidOrderActivity target;

  /**
   * Only views that have click listeners are kept here, so that unbind can detach those listeners
   * later.
   */
  private View tvClassesAddressView;

  private View tvClassesStarttimeView;

  private View tvClassesEnttimeView;

  private View ivTopBackView;

  private View tvSubmitView;

  @UiThread
  public ClassesUnPaidOrderActivity_ViewBinding(ClassesUnPaidOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesUnPaidOrderActivity_ViewBinding(final ClassesUnPaidOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_classes_address, "field 'tvClassesAddress' and method 'onViewClicked'");
    target.tvClassesAddress = Utils.castView(view, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    tvClassesAddressView = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the clicked view to
    // onViewClicked; the other four listeners below do the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", EditText.class);
    target.tvClassesPrice = Utils.findRequiredViewAsType(source, R.id.tv_classes_price, "field 'tvClassesPrice'", TextView.class);
    target.etAddressNumber = Utils.findRequiredViewAsType(source, R.id.et_address_number, "field 'etAddressNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classes_starttime, "field 'tvClassesStarttime' and method 'onViewClicked'");
    target.tvClassesStarttime = Utils.castView(view, R.id.tv_classes_starttime, "field 'tvClassesStarttime'", TextView.class);
    tvClassesStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classes_enttime, "field 'tvClassesEnttime' and method 'onViewClicked'");
    target.tvClassesEnttime = Utils.castView(view, R.id.tv_classes_enttime, "field 'tvClassesEnttime'", TextView.class);
    tvClassesEnttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the submit button are only click targets, so they are looked up but no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ClassesUnPaidOrderActivity target = this.target;
    // Because target is cleared right after this check, a second call to unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvClassesName = null;
    target.tvStudentName = null;
    target.tvStudentSex = null;
    target.tvStudentAge = null;
    target.tvClassesAddress = null;
    target.etTotalPrice = null;
    target.tvClassesPrice = null;
    target.etAddressNumber = null;
    target.tvClassesStarttime = null;
    target.tvClassesEnttime = null;

    // Listeners are removed before the references are dropped, so that these views no longer call
    // into the unbound activity.
    tvClassesAddressView.setOnClickListener(null);
    tvClassesAddressView = null;
    tvClassesStarttimeView.setOnClickListener(null);
    tvClassesStarttimeView = null;
    tvClassesEnttimeView.setOnClickListener(null);
    tvClassesEnttimeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
