/*
 * Fills PriceDetailActivity's six text fields from a root view and hooks the back arrow to its
 * no-argument onViewClicked; unbind clears both and may run once.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds PriceDetailActivity's views and clicks.
 */
public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  private View viewIvTopBack;

  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view that is not a TextView, throws with the
    // quoted field name in the message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // The debouncing listener drops a repeated tap that comes before the previous one is released,
    // so quick taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so nothing about the click is passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailActivity target = this.target;
    // Nulling target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvOrder = null;
    target.tvContent = null;

    // Removing the listener cuts the view's route back to the activity through the target the
    // listener captured.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
