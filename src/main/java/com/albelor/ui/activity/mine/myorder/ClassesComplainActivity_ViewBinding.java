/*
 * Connects a ClassesComplainActivity to its layout. The constructor stores six required views in
 * the activity's fields and gives the back icon and the submit button debouncing listeners that
 * call onViewClicked. unbind() nulls those fields, removes both listeners, and throws
 * IllegalStateException on a second call.
 */
package com.albelor.ui.activity.mine.myorder;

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

public class ClassesComplainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses that null to refuse a second unbind.
   */
  private ClassesComplainActivity target;

  /**
   * Kept so unbind() can detach the back icon's listener; this view has no field in the activity.
   */
  private View topBackView;

  private View submitView;

  /**
   * Looks views up under the window's decor view, so the content must already be set.
   */
  @UiThread
  public ClassesComplainActivity_ViewBinding(ClassesComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesComplainActivity_ViewBinding(final ClassesComplainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, naming the field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
    // Click-only views are checked for presence but not for type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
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
  }

  /**
   * Clears the target first, then the view fields, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassesComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.etData = null;

    // Removing the listeners keeps a late tap from calling onViewClicked after the fields are
    // null.
    topBackView.setOnClickListener(null);
    topBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
