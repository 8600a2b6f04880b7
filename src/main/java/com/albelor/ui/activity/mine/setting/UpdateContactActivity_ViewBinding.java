/*
 * Ties UpdateContactActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link in unbind. Four fields are looked up by id. Three views get listeners that all
 * forward to onViewClicked, which then branches on the view id. The clickable views are kept in
 * fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.albelor.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class UpdateContactActivity_ViewBinding implements Unbinder {
  private UpdateContactActivity target;

  private View tvSendCodeView;

  private View ivTopBackView;

  private View tvNextView;

  @UiThread
  public UpdateContactActivity_ViewBinding(UpdateContactActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateContactActivity_ViewBinding(final UpdateContactActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has another type, findRequiredViewAsType fails, and the quoted text
    // names the field in the error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_send_code is both a bound field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // re-enabled, which guards against double submits.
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
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    UpdateContactActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Listeners are removed so the views stop holding references to the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
