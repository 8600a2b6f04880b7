/*
 * Wires an AddClassesActivity to its layout. The constructor looks up every bound view by id under
 * a root view and stores it in the activity's package-visible fields. It attaches one debouncing
 * listener per clicked view, and each listener forwards the clicked view itself to
 * target.onViewClicked, so the activity picks the action by id. The views that carry a listener
 * are also kept in this object's own fields, because unbind must reach them even where the
 * activity has no field for them. unbind reverses both steps and may run only once per binding.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.wasabeef.richeditor.RichEditor;
import com.albelor.R;

/**
 * Binds AddClassesActivity's views, and the 19 clicks its @OnClick names by number (R.id values pinned in public.xml).
 */
public class AddClassesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null once unbind has run, which is what makes a second unbind fail.
   */
  private AddClassesActivity target;

  /**
   * Each viewXxx field holds a view that got a click listener, kept so unbind can remove it. Four
   * of them (iv_top_back, iv_zitidaxiao, iv_zitiyanse, iv_address) fill no activity field, so
   * these fields are the binding's only reference to them.
   */
  private View viewIvTopBack;
  private View viewTvSubmit;
  private View viewIvJiacu;
  private View viewIvXieti;
  private View viewIvXiahuaixan;
  private View viewIvShanchuxian;
  private View viewIvShuzishunxu;
  private View viewIvDianshunxu;
  private View viewIvYinhao;
  private View viewIvKuohao;
  private View viewIvLianjie;
  private View viewIvTupian;
  private View viewIvZuoduiqi;
  private View viewIvYouduiqi;
  private View viewTvClassesType;
  private View viewIvZitidaxiao;
  private View viewIvZitiyanse;
  private View viewTvAddress;
  private View viewIvAddress;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. It must
   * run after the activity's content view is set, or every required lookup fails.
   */
  @UiThread
  public AddClassesActivity_ViewBinding(AddClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as source. Every lookup is required, so a layout missing any of these
   * ids throws here instead of leaving a null field behind.
   */
  @UiThread
  public AddClassesActivity_ViewBinding(final AddClassesActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clicked view; each block copies it into its viewXxx
    // field before the next block overwrites it.
    View view;
    // findRequiredViewAsType both finds and casts; the quoted description is used only in the
    // error message when the id is absent or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etClassesName = Utils.findRequiredViewAsType(source, R.id.et_classes_name, "field 'etClassesName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    // The layout's editor id must hold a RichEditor, not a plain EditText, or the type check
    // throws.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.et_teacher_name = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'et_teacher_name'", EditText.class);
    target.et_teacher_introduce = Utils.findRequiredViewAsType(source, R.id.et_teacher_introduce, "field 'et_teacher_introduce'", EditText.class);
    // Back arrow: it gets a listener but fills no activity field, so the activity sees it only
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click is
    // released on the next main-thread pass. The debounce is shared by all these listeners, so a
    // double tap, or taps on two of these buttons in the same frame, run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; passing it through is what lets a single onViewClicked serve
        // every view here by switching on its id.
        target.onViewClicked(p0);
      }
    });
    // When a view is both a field and a click source, it is found once with findRequiredView and
    // then cast with castView, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks the view against TextView and names tvSubmit in the error if the layout
    // holds another class.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twelve blocks from iv_jiacu down to iv_youduiqi follow the same find, cast, store and
    // listen steps. Each stores into its own ImageView field, and they differ only in id and field
    // name.
    view = Utils.findRequiredView(source, R.id.iv_jiacu, "field 'ivJiacu' and method 'onViewClicked'");
    target.ivJiacu = Utils.castView(view, R.id.iv_jiacu, "field 'ivJiacu'", ImageView.class);
    viewIvJiacu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xieti, "field 'ivXieti' and method 'onViewClicked'");
    target.ivXieti = Utils.castView(view, R.id.iv_xieti, "field 'ivXieti'", ImageView.class);
    viewIvXieti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiahuaixan, "field 'ivXiahuaixan' and method 'onViewClicked'");
    target.ivXiahuaixan = Utils.castView(view, R.id.iv_xiahuaixan, "field 'ivXiahuaixan'", ImageView.class);
    viewIvXiahuaixan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shanchuxian, "field 'ivShanchuxian' and method 'onViewClicked'");
    target.ivShanchuxian = Utils.castView(view, R.id.iv_shanchuxian, "field 'ivShanchuxian'", ImageView.class);
    viewIvShanchuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuzishunxu, "field 'ivShuzishunxu' and method 'onViewClicked'");
    target.ivShuzishunxu = Utils.castView(view, R.id.iv_shuzishunxu, "field 'ivShuzishunxu'", ImageView.class);
    viewIvShuzishunxu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dianshunxu, "field 'ivDianshunxu' and method 'onViewClicked'");
    target.ivDianshunxu = Utils.castView(view, R.id.iv_dianshunxu, "field 'ivDianshunxu'", ImageView.class);
    viewIvDianshunxu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yinhao, "field 'ivYinhao' and method 'onViewClicked'");
    target.ivYinhao = Utils.castView(view, R.id.iv_yinhao, "field 'ivYinhao'", ImageView.class);
    viewIvYinhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kuohao, "field 'ivKuohao' and method 'onViewClicked'");
    target.ivKuohao = Utils.castView(view, R.id.iv_kuohao, "field 'ivKuohao'", ImageView.class);
    viewIvKuohao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lianjie, "field 'ivLianjie' and method 'onViewClicked'");
    target.ivLianjie = Utils.castView(view, R.id.iv_lianjie, "field 'ivLianjie'", ImageView.class);
    viewIvLianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tupian, "field 'ivTupian' and method 'onViewClicked'");
    target.ivTupian = Utils.castView(view, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
    viewIvTupian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zuoduiqi, "field 'ivZuoduiqi' and method 'onViewClicked'");
    target.ivZuoduiqi = Utils.castView(view, R.id.iv_zuoduiqi, "field 'ivZuoduiqi'", ImageView.class);
    viewIvZuoduiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youduiqi, "field 'ivYouduiqi' and method 'onViewClicked'");
    target.ivYouduiqi = Utils.castView(view, R.id.iv_youduiqi, "field 'ivYouduiqi'", ImageView.class);
    viewIvYouduiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_classes_type and tv_address, further down, are TextViews that the activity both writes to
    // through its field and receives clicks from.
    view = Utils.findRequiredView(source, R.id.tv_classes_type, "field 'tvClassesType' and method 'onViewClicked'");
    target.tvClassesType = Utils.castView(view, R.id.tv_classes_type, "field 'tvClassesType'", TextView.class);
    viewTvClassesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_zitidaxiao and iv_zitiyanse are bound for clicks only. No activity field is filled for
    // them, so the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_zitidaxiao, "method 'onViewClicked'");
    viewIvZitidaxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zitiyanse, "method 'onViewClicked'");
    viewIvZitiyanse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_address is a field and a click source, while iv_address below is a separate click source
    // with no field. Both reach the same onViewClicked, where only the id tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
    viewIvAddress = view;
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
    // Copying target to a local and nulling the field before anything else means a second call
    // hits the null check and throws IllegalStateException instead of clearing twice.
    AddClassesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, 24 in all, including the nine that have no
    // listener. The order differs from the binding order, which does not matter because each line
    // stands alone.
    target.tvTopTitle = null;
    target.etClassesName = null;
    target.etPrice = null;
    target.rgSelect = null;
    target.tvClassesType = null;
    target.tvEditor = null;
    target.llBoss = null;
    target.mEditor = null;
    target.ivJiacu = null;
    target.ivXieti = null;
    target.ivShanchuxian = null;
    target.ivXiahuaixan = null;
    target.ivShuzishunxu = null;
    target.ivDianshunxu = null;
    target.ivYinhao = null;
    target.ivYouduiqi = null;
    target.ivKuohao = null;
    target.ivTupian = null;
    target.tvSubmit = null;
    target.ivZuoduiqi = null;
    target.ivLianjie = null;
    target.et_teacher_name = null;
    target.et_teacher_introduce = null;
    target.tvAddress = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvJiacu.setOnClickListener(null);
    viewIvJiacu = null;
    viewIvXieti.setOnClickListener(null);
    viewIvXieti = null;
    viewIvXiahuaixan.setOnClickListener(null);
    viewIvXiahuaixan = null;
    viewIvShanchuxian.setOnClickListener(null);
    viewIvShanchuxian = null;
    viewIvShuzishunxu.setOnClickListener(null);
    viewIvShuzishunxu = null;
    viewIvDianshunxu.setOnClickListener(null);
    viewIvDianshunxu = null;
    viewIvYinhao.setOnClickListener(null);
    viewIvYinhao = null;
    viewIvKuohao.setOnClickListener(null);
    viewIvKuohao = null;
    viewIvLianjie.setOnClickListener(null);
    viewIvLianjie = null;
    viewIvTupian.setOnClickListener(null);
    viewIvTupian = null;
    viewIvZuoduiqi.setOnClickListener(null);
    viewIvZuoduiqi = null;
    viewIvYouduiqi.setOnClickListener(null);
    viewIvYouduiqi = null;
    // tvClassesType's and tvAddress's listeners still need removing although the activity fields
    // were nulled above, since this object holds its own references to the same views.
    viewTvClassesType.setOnClickListener(null);
    viewTvClassesType = null;
    viewIvZitidaxiao.setOnClickListener(null);
    viewIvZitidaxiao = null;
    viewIvZitiyanse.setOnClickListener(null);
    viewIvZitiyanse = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    // After this the binding holds no views and target is null, so it cannot be used again.
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
  }
}
