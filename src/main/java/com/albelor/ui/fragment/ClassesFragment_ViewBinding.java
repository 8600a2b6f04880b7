/*
 * Binds ClassesFragment's three view fields to its inflated view by id, and clears them again in
 * unbind. Each lookup is required, so a missing or mistyped view fails at bind time with the field
 * name in the message.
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

public class ClassesFragment_ViewBinding implements Unbinder {
  private ClassesFragment target;

  @UiThread
  public ClassesFragment_ViewBinding(ClassesFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rv_classe_list = Utils.findRequiredViewAsType(source, R.id.rv_classe_list, "field 'rv_classe_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the fragment must not touch the views again until it
    // is bound anew.
    target.rvData = null;
    target.llEmpty = null;
    target.rv_classe_list = null;
  }
}
