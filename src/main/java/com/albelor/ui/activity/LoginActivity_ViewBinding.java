/*
 * Binds a LoginActivity. The title, phone and password views are stored in the activity's fields.
 * The back, login, register and forgot-password views each get a debouncing listener that calls
 * onViewClicked with the clicked view. unbind clears the fields and listeners and may run only
 * once.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds LoginActivity's views and clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewIvTopBack;
  private View viewTvLogin;
  private View viewTvRegist;
  private View viewTvForgetPs;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Takes the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The four click views are not activity fields; they are kept here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_ps, "method 'onViewClicked'");
    viewTvForgetPs = view;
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
    LoginActivity target = this.target;
    // target is cleared below, so a repeated unbind throws here instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etPhone = null;
    target.etPassword = null;

    // Clearing the listeners drops each anonymous listener's captured reference to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;
    viewTvForgetPs.setOnClickListener(null);
    viewTvForgetPs = null;
  }
}
