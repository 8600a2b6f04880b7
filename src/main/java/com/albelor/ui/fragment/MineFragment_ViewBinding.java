/*
 * Wires MineFragment to its layout. It fills the avatar, nickname, phone and sign-out fields, and
 * routes all ten clickable entries to the single onViewClicked, which tells them apart by view id.
 * Each clicked view is kept so that unbind can detach its listener. unbind then nulls every field
 * and refuses a second call.
 */
package com.albelor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hongyu.zorelib.utils.MyCircleImageView;
import com.albelor.R;

/**
 * Binds MineFragment's views and clicks.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so that unbind can remove the listener set on it.
   */
  private View viewLlHead;
  private View viewTvMyOrder;
  private View viewTvMyWallet;
  private View viewTvMyCollect;
  private View viewTvTeacherCertification;
  private View viewTvClassesManage;
  private View viewTvEmergencyContact;
  private View viewTvFeedback;
  private View viewTvAbout;
  private View viewTvLoginOut;

  /**
   * Takes the root view explicitly, since a fragment has no window of its own to search.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field.
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", MyCircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Every entry below gets its own debouncing listener that calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewLlHead = view;
    // The debouncing listener drops a repeat click in the same main-thread pass, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    viewTvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    viewTvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'onViewClicked'");
    viewTvMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_certification, "method 'onViewClicked'");
    viewTvTeacherCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classes_manage, "method 'onViewClicked'");
    viewTvClassesManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emergency_contact, "method 'onViewClicked'");
    viewTvEmergencyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-out view is both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    viewTvLoginOut = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields lets the fragment's views be released after unbinding.
    target.ivHeadPhoto = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvLoginOut = null;

    // Each of the ten listeners set in the constructor is removed here. A click target added there
    // needs a matching pair of lines here.
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewTvMyOrder.setOnClickListener(null);
    viewTvMyOrder = null;
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewTvMyCollect.setOnClickListener(null);
    viewTvMyCollect = null;
    viewTvTeacherCertification.setOnClickListener(null);
    viewTvTeacherCertification = null;
    viewTvClassesManage.setOnClickListener(null);
    viewTvClassesManage = null;
    viewTvEmergencyContact.setOnClickListener(null);
    viewTvEmergencyContact = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
