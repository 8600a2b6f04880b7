/*
 * Binds ClassesThreeActivity's view fields to views found by id under a root view. It also sends
 * clicks on the top-right icon, the sort text and the back icon to the activity's
 * onViewClicked(View), and unbind undoes all of this. Every lookup is required, so the layout must
 * already contain each id or construction fails. The three click views are kept in fields so
 * unbind can detach their listeners. After unbind, target is null and a second unbind throws.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesThreeActivity_ViewBinding implements Unbinder {
  private ClassesThreeActivity target;

  private View view2131231023;

  private View view2131231408;

  private View view2131231022;

  @UiThread
  public ClassesThreeActivity_ViewBinding(ClassesThreeActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesThreeActivity_ViewBinding(final ClassesThreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view2131231023 = view;
    // Butter Knife's debouncing listener ignores repeated clicks in quick succession. Each click
    // passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvListType = Utils.findRequiredViewAsType(source, R.id.rv_list_type, "field 'rvListType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.include_top, "field 'llTop'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The back icon has no field on the activity; it is stored here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131231022 = view;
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
    ClassesThreeActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.rvListType = null;
    target.tvSort = null;
    target.rvData = null;
    target.llTop = null;
    target.llEmpty = null;

    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
