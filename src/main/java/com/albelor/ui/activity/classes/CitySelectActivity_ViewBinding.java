/*
 * Binds the activity's title view, recycler and empty-state layout from the source view into the
 * activity's fields, and routes taps on the back button to onViewClicked. The constructor performs
 * the lookups and sets a debouncing click listener. unbind nulls the fields and detaches the
 * listener, and may run only once.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View view2131231022;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Using the window's decor view as the root means all three ids and the back button must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The back button is kept in a field only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // Clearing target first marks the binding as spent; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvData = null;
    target.llEmpty = null;

    // Detaching the listener drops the captured activity reference held by the back button.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
