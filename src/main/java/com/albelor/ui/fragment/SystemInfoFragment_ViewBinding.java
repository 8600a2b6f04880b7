/*
 * Attaches SystemInfoFragment's RecyclerView and empty-state layout to its fields from an inflated
 * view, and detaches them on unbind; unbind can run only once.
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
 * Binds SystemInfoFragment's views and clicks.
 */
public class SystemInfoFragment_ViewBinding implements Unbinder {
  private SystemInfoFragment target;

  @UiThread
  public SystemInfoFragment_ViewBinding(final SystemInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with a message
    // naming the field, rather than later as a null field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.llEmpty = null;

  }
}
