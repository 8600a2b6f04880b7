/*
 * Connects an AgencyDetailsActivity to its layout. Ten views are looked up by id and stored in the
 * activity's fields. The back and submit views get debouncing click listeners that call
 * onViewClicked with the clicked view. unbind clears the fields and the listeners and must be
 * called only once.
 */
package com.albelor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

/**
 * Binds AgencyDetailsActivity's views and clicks.
 */
public class AgencyDetailsActivity_ViewBinding implements Unbinder {
  private AgencyDetailsActivity target;

  private View viewIvTopBack;
  private View viewTvSubmit;

  @UiThread
  public AgencyDetailsActivity_ViewBinding(AgencyDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyDetailsActivity_ViewBinding(final AgencyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the error names the field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etSkill = Utils.findRequiredViewAsType(source, R.id.et_skill, "field 'etSkill'", EditText.class);
    // The back and submit views are kept only so unbind can remove their listeners; the activity
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    AgencyDetailsActivity target = this.target;
    // A second call throws here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvSummary = null;
    target.etName = null;
    target.etPhone = null;
    target.etAge = null;
    target.etSkill = null;

    // Removing the listeners drops the hold each anonymous listener has on the activity through
    // the captured target.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
