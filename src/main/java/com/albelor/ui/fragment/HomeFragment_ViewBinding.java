/*
 * Butter Knife binding for HomeFragment. The constructor fills the banner and list fields and
 * gives six views debounced click listeners, each of which forwards to onViewClicked. unbind
 * detaches all of it, and can be called only once.
 */
package com.albelor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.albelor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so that a second unbind throws.
   */
  private HomeFragment target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View viewYuanyi;
  private View viewShuhua;
  private View viewZaxue;
  private View viewGuoyue;
  private View viewShouzuo;
  private View viewBaojing;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, before the fragment can use the
    // field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LMBanners.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_yuanyi, "method 'onViewClicked'");
    viewYuanyi = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuhua, "method 'onViewClicked'");
    viewShuhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zaxue, "method 'onViewClicked'");
    viewZaxue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guoyue, "method 'onViewClicked'");
    viewGuoyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouzuo, "method 'onViewClicked'");
    viewShouzuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The alarm button uses the same handler; onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_baojing, "method 'onViewClicked'");
    viewBaojing = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvData = null;

    // Removing each listener stops the views from calling into a fragment whose fields are now
    // null.
    viewYuanyi.setOnClickListener(null);
    viewYuanyi = null;
    viewShuhua.setOnClickListener(null);
    viewShuhua = null;
    viewZaxue.setOnClickListener(null);
    viewZaxue = null;
    viewGuoyue.setOnClickListener(null);
    viewGuoyue = null;
    viewShouzuo.setOnClickListener(null);
    viewShouzuo = null;
    viewBaojing.setOnClickListener(null);
    viewBaojing = null;
  }
}
