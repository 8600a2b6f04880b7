/*
 * Binds a MainActivity. Six views are stored in the activity's fields, and the five tab-bar views
 * get debouncing listeners that call onViewClicked with the clicked view. The click views are kept
 * in one array so unbind can clear their listeners. unbind also sets the fields to null and throws
 * if called twice.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds MainActivity's tab bar; each tab's click goes to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] tabs;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The root for the lookups is the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.tvTabClasses = Utils.findRequiredViewAsType(source, R.id.tv_tab_classes, "field 'tvTabClasses'", TextView.class);
    target.tvTabAgency = Utils.findRequiredViewAsType(source, R.id.tv_tab_agency, "field 'tvTabAgency'", TextView.class);
    target.tvTabInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_info, "field 'tvTabInfo'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.ivInfoSign = Utils.findRequiredViewAsType(source, R.id.iv_info_sign, "field 'ivInfoSign'", ImageView.class);
    // The messages tab's click source is rl_tab_info, while the field bound for it above is
    // tv_tab_info.
    int[] ids = {R.id.tv_tab_home, R.id.tv_tab_classes, R.id.tv_tab_agency, R.id.rl_tab_info, R.id.tv_tab_mine};
    tabs = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws at bind time, so all five must be in the layout.
      tabs[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      tabs[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null next, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabClasses = null;
    target.tvTabAgency = null;
    target.tvTabInfo = null;
    target.tvTabMine = null;
    target.ivInfoSign = null;

    for (View tab : tabs) {
      tab.setOnClickListener(null);
    }
    tabs = null;
  }
}
