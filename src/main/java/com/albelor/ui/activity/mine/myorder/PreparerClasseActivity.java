/*
 * Shows a paid order's course, teacher, time, place and price, and lets the user move on to
 * GoToClassCodeActivity with the same order. The order arrives as the "info" extra in
 * logicBeforeInitView and is copied into the views in logicAfterInitView.
 */
package com.albelor.ui.activity.mine.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;

/**
 * 准备上课
 */
public class PreparerClasseActivity extends BaseActivity {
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
    @BindView(R.id.tv_classes_address)
    TextView tvClassesAddress;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    private MyOrderInfo myOrderInfo;

    @Override
    protected void logicBeforeInitView() {
        // The extra must be present, because logicAfterInitView reads every detail from it without
        // a null check.
        myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.dsk);

        classesName.setText(myOrderInfo.getCourse_name());
        teacherName.setText(myOrderInfo.getTeacher_name());
        // A sex code of "1" shows 男; any other value, null included, shows 女.
        teacherSex.setText(TextUtils.equals(myOrderInfo.getTeacher_sex(), "1") ? "男" : "女");
        teacherAge.setText(String.valueOf(myOrderInfo.getTeacher_age()));
        classesTime.setText(myOrderInfo.getClass_time());
        tvClassesAddress.setText(myOrderInfo.getAddress());
        // The amount is turned into text and filled into the R.string.price template.
        tvPayPrice.setText(getResources().getString(R.string.price, String.valueOf(myOrderInfo.getAmount())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_order;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_go_class})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_class:
                // Passes the same order on and then finishes, so pressing Back on the next screen
                // does not return here.
                startActivity(new Intent(this, GoToClassCodeActivity.class)
                        .putExtra("info", myOrderInfo));
                finish();
                break;
        }

    }

}
