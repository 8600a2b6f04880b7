/*
 * Binds the title, grid and empty-state views of ClassesSecondActivity and routes back-icon clicks
 * to its no-argument onViewClicked. Only the back icon gets a listener, so it is the one view kept
 * for unbind. unbind clears the three fields and that listener and fails if called a second time.
 */
package com.albelor.ui.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds ClassesSecondActivity's views and clicks.
 */
public class ClassesSecondActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private ClassesSecondActivity target;

  private View viewIvTopBack;

  @UiThread
  public ClassesSecondActivity_ViewBinding(ClassesSecondActivity target) {
    // Searches the activity's decor view, so all three ids must lie in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesSecondActivity_ViewBinding(final ClassesSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view p0 is dropped; giving that
        // handler a parameter needs a matching call here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesSecondActivity target = this.target;
    // A second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvData = null;
    target.llEmpty = null;

    // Detaching the listener first keeps the back icon from calling a released activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
