/*
 * Ties TeacherSkillInfoFragment's annotated view fields and its submit click to the inflated
 * layout. The constructor looks up each required view by id and assigns it to the fragment, then
 * puts a debouncing listener on the submit view that calls onViewClicked. unbind clears those
 * references and the listener, and it can run only once.
 */
package com.albelor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelor.R;

public class TeacherSkillInfoFragment_ViewBinding implements Unbinder {
  private TeacherSkillInfoFragment target;

  /**
   * The submit view is kept so that unbind can remove its click listener.
   */
  private View view2131231413;

  @UiThread
  public TeacherSkillInfoFragment_ViewBinding(final TeacherSkillInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception that names the field.
    target.rvSkillType = Utils.findRequiredViewAsType(source, R.id.rv_skill_type, "field 'rvSkillType'", RecyclerView.class);
    target.etSkillComment = Utils.findRequiredViewAsType(source, R.id.et_skill_comment, "field 'etSkillComment'", EditText.class);
    target.rvSkillImage = Utils.findRequiredViewAsType(source, R.id.rv_skill_image, "field 'rvSkillImage'", RecyclerView.class);
    target.rvSkillVideo = Utils.findRequiredViewAsType(source, R.id.rv_skill_video, "field 'rvSkillVideo'", RecyclerView.class);
    target.rlTeacherSkillInfo = Utils.findRequiredViewAsType(source, R.id.rl_teacher_skill_info, "field 'rlTeacherSkillInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSkillInfoFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkillType = null;
    target.etSkillComment = null;
    target.rvSkillImage = null;
    target.rvSkillVideo = null;
    target.rlTeacherSkillInfo = null;

    view2131231413.setOnClickListener(null);
    view2131231413 = null;
  }
}
