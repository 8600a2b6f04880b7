/*
 * Fills ClassesDetailsActivity's view fields from the layout under a root view. It sends clicks
 * from six views (back, top-right icon, course summary, teacher summary, contact teacher and
 * reserve) to the activity's single onViewClicked, which receives the clicked view. Eleven views
 * are only looked up, three are both stored and clickable, and three clickable views have no
 * field. The six clicked views are kept here so unbind can detach their listeners. unbind nulls
 * all fourteen view fields on the activity and may run only once.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds ClassesDetailsActivity's views and clicks.
 */
public class ClassesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private ClassesDetailsActivity target;

  /**
   * References to the six clicked views, held only so unbind can remove their listeners.
   */
  private View viewIvTopBack;
  private View viewIvTopRight;
  private View viewTvClassesSummary;
  private View viewTvTeacherSummary;
  private View viewLlContactTeacher;
  private View viewLlClassesReserve;

  @UiThread
  public ClassesDetailsActivity_ViewBinding(ClassesDetailsActivity target) {
    // Uses the window's decor view as the root, so each id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesDetailsActivity_ViewBinding(final ClassesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // From here to llBottom the views are only looked up and typed; a missing id or a view of
    // another class fails at bind time with the quoted field name.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    // The field webView is bound to the id wv_data, so the field name and the layout id differ; a
    // rename on either side has to be matched here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_data, "field 'webView'", WebView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back icon has no field; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top-right icon is both stored in ivTopRight and clickable; the single found view serves
    // as the cast field and as the listener's owner.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    viewIvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both summary texts are stored and clickable, so onViewClicked receives the same object that
    // the activity holds in tvClassesSummary or tvTeacherSummary.
    view = Utils.findRequiredView(source, R.id.tv_classes_summary, "field 'tvClassesSummary' and method 'onViewClicked'");
    target.tvClassesSummary = Utils.castView(view, R.id.tv_classes_summary, "field 'tvClassesSummary'", TextView.class);
    viewTvClassesSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_summary, "field 'tvTeacherSummary' and method 'onViewClicked'");
    target.tvTeacherSummary = Utils.castView(view, R.id.tv_teacher_summary, "field 'tvTeacherSummary'", TextView.class);
    viewTvTeacherSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact and reserve containers are clickable but have no field; only this binding holds
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_contact_teacher, "method 'onViewClicked'");
    viewLlContactTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classes_reserve, "method 'onViewClicked'");
    viewLlClassesReserve = view;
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
    ClassesDetailsActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are nulled here, both the plain lookups and the
    // clickable ones.
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.ivImage = null;
    target.tvAddress = null;
    target.tvJuli = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvEquipment = null;
    target.tvClassesSummary = null;
    target.tvTeacherSummary = null;
    target.webView = null;
    target.llBottom = null;

    // Each of the six listeners is removed before its reference is dropped, so the views stop
    // calling into the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvTopRight.setOnClickListener(null);
    viewIvTopRight = null;
    viewTvClassesSummary.setOnClickListener(null);
    viewTvClassesSummary = null;
    viewTvTeacherSummary.setOnClickListener(null);
    viewTvTeacherSummary = null;
    viewLlContactTeacher.setOnClickListener(null);
    viewLlContactTeacher = null;
    viewLlClassesReserve.setOnClickListener(null);
    viewLlClassesReserve = null;
  }
}
