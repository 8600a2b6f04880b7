/*
 * Connects a ClassesCommentActivity to its layout. The constructor looks up eleven required views
 * and stores them in the activity's fields. It then gives six clickable views debouncing
 * listeners: the back icon, submit, the three answer buttons and the share button. Every listener
 * calls the activity's onViewClicked with the clicked view, and the activity branches on its id.
 * unbind() nulls those fields, removes the six listeners, and throws if it is called a second
 * time.
 */
package com.albelor.ui.activity.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class ClassesCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the binding as already cleared.
   */
  private ClassesCommentActivity target;

  /**
   * These six click sources are kept only so unbind() can detach their listeners; none of them is
   * stored in an activity field.
   */
  private View topBackView;

  private View submitView;

  private View rbYesView;

  private View rbNoView;

  private View rbDaidingView;

  private View goShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must be set before
   * this runs or the required lookups throw.
   */
  @UiThread
  public ClassesCommentActivity_ViewBinding(ClassesCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesCommentActivity_ViewBinding(final ClassesCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the given class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // svComment, llShare and llRemark are the containers the activity shows or hides, so in the
    // layout they must be a ScrollView and LinearLayouts or binding fails here.
    target.svComment = Utils.findRequiredViewAsType(source, R.id.sv_comment, "field 'svComment'", ScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Click-only views use findRequiredView, which checks presence but not type, because they
    // never reach an activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
    // The debouncing listener ignores taps until it re-enables itself, so a double tap on submit
    // sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three answer buttons share the same handler; the activity maps each id to a selectType
    // value.
    view = Utils.findRequiredView(source, R.id.rb_yes, "method 'onViewClicked'");
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "method 'onViewClicked'");
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_daiding, "method 'onViewClicked'");
    rbDaidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_share, "method 'onViewClicked'");
    goShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Breaks the link between the activity and its views; the target is cleared first so any later
   * call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassesCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvData = null;
    target.svComment = null;
    target.llShare = null;
    target.llRemark = null;
    target.tvHint = null;
    target.etRemark = null;

    // Listeners are removed before the view references are dropped, so a click after unbind cannot
    // reach onViewClicked with nulled fields.
    topBackView.setOnClickListener(null);
    topBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
    rbDaidingView.setOnClickListener(null);
    rbDaidingView = null;
    goShareView.setOnClickListener(null);
    goShareView = null;
  }
}
