/*
 * Binds an AlarmActivity: it stores the title view in the activity's field and calls
 * onViewClicked() on back-icon clicks, dropping repeated clicks. unbind undoes both and throws if
 * it runs twice.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds AlarmActivity's views and clicks.
 */
public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  private View viewIvTopBack;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // Looks views up in the window's decor view, so it must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, to match the no-argument onViewClicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmActivity target = this.target;
    // target is set to null right after this check, so the check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
