/*
 * Connects TeacherIdentityInfoFragment's annotated fields and click method to its inflated layout.
 * The constructor looks up each view by id in source, failing if one is missing or of the wrong
 * type. It routes taps on tv_submit and tv_jump into onViewClicked, and unbind later undoes all of
 * this.
 */
package com.albelor.ui.fragment;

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

public class TeacherIdentityInfoFragment_ViewBinding implements Unbinder {
  private TeacherIdentityInfoFragment target;

  /**
   * The two click targets are kept so that unbind can detach their listeners.
   */
  private View view2131231413;

  private View view2131231371;

  @UiThread
  public TeacherIdentityInfoFragment_ViewBinding(final TeacherIdentityInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted field name labels that
    // error.
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231413 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two token
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIdentityInfoFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so the fragment does not hold a destroyed layout.
    target.llData = null;
    target.llOver = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvComment = null;

    // Removing the listeners stops late taps from reaching a fragment that is already unbound.
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
