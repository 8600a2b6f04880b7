/*
 * Shows the details of one class order after it is submitted. The order id and an optional type
 * come in through the launching Intent, and a presenter is asked for the order. The
 * SubmitSuccessUi callbacks then either fill the text views or report the error. The toolbar back
 * arrow returns to MyOrderActivity only when a type extra was given. logicAfterInitView relies on
 * the presenter and oid set in logicBeforeInitView.
 */
package com.albelor.ui.activity.mine.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.SubmitSuccessUi;
import com.albelor.presenter.SubmitSuccessPresenter;

public class SubmitSuccessActivity extends BaseActivity implements SubmitSuccessUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.classes_name)
    TextView classesName;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_sex)
    TextView teacherSex;
    @BindView(R.id.teacher_age)
    TextView teacherAge;
    @BindView(R.id.classes_time)
    TextView classesTime;

    private SubmitSuccessPresenter presenter;
    private String oid;
    /**
     * Holds -1 when the launching Intent has no "type" extra; any other value makes the back arrow
     * reopen the order list before closing.
     */
    private int type;

    @Override
    protected void logicBeforeInitView() {
        presenter = new SubmitSuccessPresenter(this);
        type = getIntent().getIntExtra("type", -1);
        oid = getIntent().getStringExtra("oid");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_order_details);
        // The request is sent first and the loading indicator shown after; onSuccess or fail
        // dismisses it.
        presenter.getOrderDetail(oid);
        loading();
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        if (type != -1) {
            startActivity(new Intent(this, MyOrderActivity.class));
        }
        finish();
    }

    // The hardware back key always returns to the order list
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(MyOrderInfo info) {
        dismissLoad();
        classesName.setText(info.getCourse_name());
        teacherName.setText(info.getTeacher_name());
        // Only the exact string "1" shows 男; any other value, including null, shows 女.
        teacherSex.setText(TextUtils.equals(info.getTeacher_sex(), "1") ? "男" : "女");
        teacherAge.setText(String.valueOf(info.getTeacher_age()));
        classesTime.setText(info.getClass_time());
    }

    @Override
    public void fail(String fail) {
        dismissLoad();
        toastShort(fail);
        // Besides the toast, this one exact server message also logs the user out through
        // UserInfoHelper.
        if (TextUtils.equals(fail, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success;
    }

}
