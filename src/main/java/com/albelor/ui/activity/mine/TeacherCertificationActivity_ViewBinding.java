/*
 * Binds TeacherCertificationActivity's title and two tab labels to views found under a source
 * view. Clicks on both tabs and the back button go to onViewClicked, with the clicked view passed
 * in so that the method can switch on its id. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind sets the target to null first, so a second call throws.
 */
package com.albelor.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class TeacherCertificationActivity_ViewBinding implements Unbinder {
  private TeacherCertificationActivity target;

  private View view2131231365;

  private View view2131231407;

  private View view2131231022;

  @UiThread
  public TeacherCertificationActivity_ViewBinding(TeacherCertificationActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCertificationActivity_ViewBinding(final TeacherCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity_info, "field 'tvIdentityInfo' and method 'onViewClicked'");
    // The same view fills the field and receives a listener; castView throws if it is not a
    // TextView.
    target.tvIdentityInfo = Utils.castView(view, R.id.tv_identity_info, "field 'tvIdentityInfo'", TextView.class);
    view2131231365 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill_info, "field 'tvSkillInfo' and method 'onViewClicked'");
    target.tvSkillInfo = Utils.castView(view, R.id.tv_skill_info, "field 'tvSkillInfo'", TextView.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131231022 = view;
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
    TeacherCertificationActivity target = this.target;
    // The target is read before it is set to null, so the activity's fields can still be cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvIdentityInfo = null;
    target.tvSkillInfo = null;

    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
