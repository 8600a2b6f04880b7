/*
 * Connects an EditorActivity to the views of its layout. Fifteen views are looked up by id and
 * stored in the activity's fields, and fourteen views get click listeners that all forward to the
 * activity's single onViewClicked. The constructor does every lookup at once and fails on the
 * first id it cannot find or cast, so the layout must hold every id named here. unbind undoes both
 * halves by clearing the activity fields and removing each listener, and it may run only once per
 * binding. The per-view fields exist only so unbind can reach those views again.
 */
package com.albelor.ui.activity.mine.classesmanage;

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

import jp.wasabeef.richeditor.RichEditor;

public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value is what marks the
   * bindings as already cleared.
   */
  private EditorActivity target;

  /**
   * Each of these keeps a view that received a click listener, so unbind can remove it; for the
   * top back, submit, zitidaxiao and zitiyanse views this is the only stored reference, since the
   * activity gets no field for them.
   */
  private View ivJiacuView;
  private View ivXietiView;
  private View ivXiahuaixanView;
  private View ivShanchuxianView;
  private View ivShuzishunxuView;
  private View ivDianshunxuView;
  private View ivLianjieView;
  private View ivTupianView;
  private View ivZuoduiqiView;
  private View ivYouduiqiView;
  private View ivTopBackView;
  private View tvSubmitView;
  private View ivZitidaxiaoView;
  private View ivZitiyanseView;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given class, and the
    // quoted description names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    // Views that are both stored and clicked are found once, cast separately, then kept in the
    // local variable so the listener and the unbind field share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_jiacu, "field 'ivJiacu' and method 'onViewClicked'");
    target.ivJiacu = Utils.castView(view, R.id.iv_jiacu, "field 'ivJiacu'", ImageView.class);
    ivJiacuView = view;
    // Debouncing listeners share one enabled flag, so after a tap on any of these views further
    // taps are ignored until the main thread re-enables it on its next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the activity must tell the
        // actions apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xieti, "field 'ivXieti' and method 'onViewClicked'");
    target.ivXieti = Utils.castView(view, R.id.iv_xieti, "field 'ivXieti'", ImageView.class);
    ivXietiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiahuaixan, "field 'ivXiahuaixan' and method 'onViewClicked'");
    target.ivXiahuaixan = Utils.castView(view, R.id.iv_xiahuaixan, "field 'ivXiahuaixan'", ImageView.class);
    ivXiahuaixanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shanchuxian, "field 'ivShanchuxian' and method 'onViewClicked'");
    target.ivShanchuxian = Utils.castView(view, R.id.iv_shanchuxian, "field 'ivShanchuxian'", ImageView.class);
    ivShanchuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuzishunxu, "field 'ivShuzishunxu' and method 'onViewClicked'");
    target.ivShuzishunxu = Utils.castView(view, R.id.iv_shuzishunxu, "field 'ivShuzishunxu'", ImageView.class);
    ivShuzishunxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dianshunxu, "field 'ivDianshunxu' and method 'onViewClicked'");
    target.ivDianshunxu = Utils.castView(view, R.id.iv_dianshunxu, "field 'ivDianshunxu'", ImageView.class);
    ivDianshunxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two image views are only stored; no listener is attached, so taps on them never reach
    // onViewClicked.
    target.ivYinhao = Utils.findRequiredViewAsType(source, R.id.iv_yinhao, "field 'ivYinhao'", ImageView.class);
    target.ivKuohao = Utils.findRequiredViewAsType(source, R.id.iv_kuohao, "field 'ivKuohao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lianjie, "field 'ivLianjie' and method 'onViewClicked'");
    target.ivLianjie = Utils.castView(view, R.id.iv_lianjie, "field 'ivLianjie'", ImageView.class);
    ivLianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tupian, "field 'ivTupian' and method 'onViewClicked'");
    target.ivTupian = Utils.castView(view, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
    ivTupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zuoduiqi, "field 'ivZuoduiqi' and method 'onViewClicked'");
    target.ivZuoduiqi = Utils.castView(view, R.id.iv_zuoduiqi, "field 'ivZuoduiqi'", ImageView.class);
    ivZuoduiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youduiqi, "field 'ivYouduiqi' and method 'onViewClicked'");
    target.ivYouduiqi = Utils.castView(view, R.id.iv_youduiqi, "field 'ivYouduiqi'", ImageView.class);
    ivYouduiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a listener, like the two image views above.
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    // From here on, views only get a listener and no activity field, which is why the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zitidaxiao, "method 'onViewClicked'");
    ivZitidaxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zitiyanse, "method 'onViewClicked'");
    ivZitiyanseView = view;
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
    // Works on a local copy so the field can be cleared before the rest runs; a second call finds
    // null and throws instead of touching the views again.
    EditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields keeps it from referring to views after unbind; these are exactly
    // the fifteen fields set in the constructor.
    target.tvTopTitle = null;
    target.mEditor = null;
    target.ivJiacu = null;
    target.ivXieti = null;
    target.ivXiahuaixan = null;
    target.ivShanchuxian = null;
    target.ivShuzishunxu = null;
    target.ivDianshunxu = null;
    target.ivYinhao = null;
    target.ivKuohao = null;
    target.ivLianjie = null;
    target.ivTupian = null;
    target.ivZuoduiqi = null;
    target.ivYouduiqi = null;
    target.llBoss = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity, so
    // views that outlive unbind no longer call into it.
    ivJiacuView.setOnClickListener(null);
    ivJiacuView = null;
    ivXietiView.setOnClickListener(null);
    ivXietiView = null;
    ivXiahuaixanView.setOnClickListener(null);
    ivXiahuaixanView = null;
    ivShanchuxianView.setOnClickListener(null);
    ivShanchuxianView = null;
    ivShuzishunxuView.setOnClickListener(null);
    ivShuzishunxuView = null;
    ivDianshunxuView.setOnClickListener(null);
    ivDianshunxuView = null;
    ivLianjieView.setOnClickListener(null);
    ivLianjieView = null;
    ivTupianView.setOnClickListener(null);
    ivTupianView = null;
    ivZuoduiqiView.setOnClickListener(null);
    ivZuoduiqiView = null;
    ivYouduiqiView.setOnClickListener(null);
    ivYouduiqiView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivZitidaxiaoView.setOnClickListener(null);
    ivZitidaxiaoView = null;
    ivZitiyanseView.setOnClickListener(null);
    ivZitiyanseView = null;
  }
}
