/*
 * Connects RegistActivity to its layout. It finds the title, phone, code and password views and
 * the send-code text under a root view. It routes clicks on the back icon, send-code text,
 * register button and agreement link to the activity's onViewClicked, passing the clicked view so
 * the activity can switch on its id. The four clicked views are held here so unbind can clear
 * their listeners. unbind also nulls every view field it set on the activity.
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
 * Binds RegistActivity's views and clicks.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks a binding that is already released.
   */
  private RegistActivity target;

  private View viewIvTopBack;
  private View viewTvSendCode;
  private View viewTvRegist;
  private View viewTvDeal;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the search root, so the ids only need to be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The back icon has no field in the activity. It is found only to receive the listener, and
    // its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any such listener until
    // its reset has been posted to the main thread, so a fast double tap on send-code or register
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-code text is stored in tvSendCode for the countdown and is also clickable; the same
    // found view is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button and the agreement link have no fields; they are looked up only to attach
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'onViewClicked'");
    viewTvDeal = view;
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
    RegistActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is nulled, including tvSendCode, which also carries
    // a listener; that listener is detached separately below.
    target.tvTopTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPassword = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;
    viewTvDeal.setOnClickListener(null);
    viewTvDeal = null;
  }
}
