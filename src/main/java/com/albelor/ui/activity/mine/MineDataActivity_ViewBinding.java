/*
 * Finds MineDataActivity's title, avatar, nickname, phone, sex, birthday and root layout views by
 * id and assigns them to its fields. Clicks on the avatar, nickname and back icon are routed to
 * onViewClicked(View). Every lookup is required, so the layout must contain each id or
 * construction fails. The three clickable views are kept so unbind can remove their listeners, and
 * unbind nulls target first so it works only once.
 */
package com.albelor.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hongyu.zorelib.utils.MyCircleImageView;
import com.albelor.R;

public class MineDataActivity_ViewBinding implements Unbinder {
  private MineDataActivity target;

  private View view2131230995;

  private View view2131231382;

  private View view2131231022;

  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDataActivity_ViewBinding(final MineDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_head_photo, "field 'ivHeadPhoto' and method 'onViewClicked'");
    target.ivHeadPhoto = Utils.castView(view, R.id.iv_head_photo, "field 'ivHeadPhoto'", MyCircleImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are assigned directly with no listener, so unbind only nulls them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llMineData = Utils.findRequiredViewAsType(source, R.id.ll_mine_data, "field 'llMineData'", LinearLayout.class);
    // The back icon is bound only for its click; the activity has no field for it.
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
    MineDataActivity target = this.target;
    // Throws if called a second time, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivHeadPhoto = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.llMineData = null;

    // Listeners are detached so these views no longer hold the anonymous classes that captured the
    // activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
