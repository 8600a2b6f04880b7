/*
 * Butter Knife binding for InfoFragment. It fills five view fields and forwards clicks on the user
 * tab and the system row to onViewClicked through debounced listeners. unbind clears the fields
 * and the listeners, and throws if it is called twice.
 */
package com.albelor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View viewUserInfo;
  private View viewSystemInfo;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are fields only and have no click handler.
    target.tvSystemInfo = Utils.findRequiredViewAsType(source, R.id.tv_system_info, "field 'tvSystemInfo'", TextView.class);
    target.tvSystemInfoLine = Utils.findRequiredViewAsType(source, R.id.tv_system_info_line, "field 'tvSystemInfoLine'", TextView.class);
    target.ivNewInfo = Utils.findRequiredViewAsType(source, R.id.iv_new_info, "field 'ivNewInfo'", ImageView.class);
    // The system row is a RelativeLayout; clicking it, rather than its text, selects the system
    // tab.
    view = Utils.findRequiredView(source, R.id.rl_system_info, "field 'rl_system_info' and method 'onViewClicked'");
    target.rl_system_info = Utils.castView(view, R.id.rl_system_info, "field 'rl_system_info'", RelativeLayout.class);
    viewSystemInfo = view;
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
    InfoFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInfo = null;
    target.tvSystemInfo = null;
    target.tvSystemInfoLine = null;
    target.ivNewInfo = null;
    target.rl_system_info = null;

    // The listeners are removed so a later click cannot reach the fragment after its fields are
    // cleared.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewSystemInfo.setOnClickListener(null);
    viewSystemInfo = null;
  }
}
