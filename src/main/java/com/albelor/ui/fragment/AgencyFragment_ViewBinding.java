/*
 * Fills AgencyFragment's empty-state layout and its list from the fragment's root view, and clears
 * both on unbind. It sets no listeners, so unbind only nulls the two fields.
 */
package com.albelor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds AgencyFragment's views and clicks.
 */
public class AgencyFragment_ViewBinding implements Unbinder {
  private AgencyFragment target;

  /**
   * Takes the root view explicitly, since a fragment has no window of its own to search.
   */
  @UiThread
  public AgencyFragment_ViewBinding(final AgencyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.rvData = null;

  }
}
