/*
 * Connects PayOrderActivity's views to its fields and to its single click handler. The constructor
 * finds each view by id under the given root, fills the activity's fields, and attaches debouncing
 * listeners to the five clickable views, every one forwarding to onViewClicked, which switches on
 * the view id. unbind may run only once: it nulls the fields, detaches the listeners and drops its
 * own view references, so the activity no longer holds any of these views afterwards.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PayOrderActivity target;

  /**
   * Kept for unbind; three of these views (back, WeChat row and confirm) have no field in the
   * activity, so these references are the only handles to them.
   */
  private View llYuEView;
  private View llAliPayView;
  private View ivTopBackView;
  private View llWixinPayView;
  private View tvPayOkView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Defaults to the window's decor view as the root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, naming the field in its message, instead of leaving a null
    // field to fail later.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
    target.tvClassesTime = Utils.findRequiredViewAsType(source, R.id.tv_classes_time, "field 'tvClassesTime'", TextView.class);
    target.tvClassesAddress = Utils.findRequiredViewAsType(source, R.id.tv_classes_address, "field 'tvClassesAddress'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.ivYuE = Utils.findRequiredViewAsType(source, R.id.iv_yu_e, "field 'ivYuE'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The balance row both fills llYuE and takes clicks, so it is found once and then cast to its
    // type.
    view = Utils.findRequiredView(source, R.id.ll_yu_e, "field 'llYuE' and method 'onViewClicked'");
    target.llYuE = Utils.castView(view, R.id.ll_yu_e, "field 'llYuE'", LinearLayout.class);
    llYuEView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a fast double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUnPay = Utils.findRequiredViewAsType(source, R.id.ll_un_pay, "field 'llUnPay'", LinearLayout.class);
    target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat row has no activity field; only its click is bound here.
    view = Utils.findRequiredView(source, R.id.ll_wixin_pay, "method 'onViewClicked'");
    llWixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button likewise has only a click binding; its handler is what starts the payment
    // request.
    view = Utils.findRequiredView(source, R.id.tv_pay_ok, "method 'onViewClicked'");
    tvPayOkView = view;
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
    PayOrderActivity target = this.target;
    // Throws on a second call, because the line below already cleared this.target during the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvClassesName = null;
    target.tvClassesTime = null;
    target.tvClassesAddress = null;
    target.ivWeixin = null;
    target.ivZhifubao = null;
    target.ivYuE = null;
    target.tvPrice = null;
    target.llYuE = null;
    target.llUnPay = null;
    target.llPaySuccess = null;
    target.llAliPay = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    llYuEView.setOnClickListener(null);
    llYuEView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    llWixinPayView.setOnClickListener(null);
    llWixinPayView = null;
    tvPayOkView.setOnClickListener(null);
    tvPayOkView = null;
  }
}
