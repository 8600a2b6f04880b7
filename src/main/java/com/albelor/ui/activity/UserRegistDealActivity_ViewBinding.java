/*
 * Binds the activity's title text view and web view from the source view into the activity's
 * fields, and routes taps on the back button to onViewClicked. The constructor does the lookups
 * and sets the listener; unbind clears all of this.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class UserRegistDealActivity_ViewBinding implements Unbinder {
  private UserRegistDealActivity target;

  private View view2131231022;

  @UiThread
  public UserRegistDealActivity_ViewBinding(UserRegistDealActivity target) {
    // The one-argument form uses the window's decor view as the root, so every bound id must be
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegistDealActivity_ViewBinding(final UserRegistDealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegistDealActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.webview = null;

    // The anonymous listener holds the activity, so removing it lets the view stop referencing the
    // unbound activity.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
