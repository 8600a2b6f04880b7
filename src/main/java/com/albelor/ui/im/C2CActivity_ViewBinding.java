/*
 * Connects C2CActivity's title, message list and input field to its fields, and routes the back
 * and send buttons to onViewClicked. The one-argument constructor searches from the window's decor
 * view, so it must run after the content view is set. unbind clears the fields and both click
 * listeners, and it can run only once.
 */
package com.albelor.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds C2CActivity's views and clicks.
 */
public class C2CActivity_ViewBinding implements Unbinder {
  private C2CActivity target;

  private View viewIvTopBack;
  private View viewTvSend;

  @UiThread
  public C2CActivity_ViewBinding(C2CActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2CActivity_ViewBinding(final C2CActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // The description names the method, so a missing button fails with a message that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous click, so a quick double tap on send calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    C2CActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvData = null;
    target.etMessage = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
