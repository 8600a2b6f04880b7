/*
 * Shows a class order that is still awaiting payment, taken from a serialized MyOrderInfo in the
 * "info" extra, and lets the user go on to pay. The order is read before the views exist and
 * written into them afterwards, including the address and two prices formatted with the
 * R.string.price template. Tapping pay opens PayOrderActivity with the same order under request
 * code 1000. When that screen returns result code 1000 this one closes too; otherwise it stays
 * open.
 */
package com.albelor.ui.activity.mine.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;

public class UnPaidOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_ck_price)
    TextView tvCkPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    /**
     * Set once in logicBeforeInitView and reused both to fill the views and as the extra handed to
     * PayOrderActivity.
     */
    private MyOrderInfo myOrderInfo;

    @Override
    protected void logicBeforeInitView() {
        myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("待付款");
        classesName.setText(myOrderInfo.getCourse_name());
        teacherName.setText(myOrderInfo.getTeacher_name());
        // Only the exact string "1" maps to 男; any other value, null included, maps to 女.
        teacherSex.setText(TextUtils.equals(myOrderInfo.getTeacher_sex(), "1") ? "男" : "女");
        teacherAge.setText(String.valueOf(myOrderInfo.getTeacher_age()));
        classesTime.setText(myOrderInfo.getClass_time());
        tvClassesAddress.setText(myOrderInfo.getAddress());
        // Each price is passed through String.valueOf before the template, so the number appears
        // in its default Java string form.
        tvCkPrice.setText(getResources().getString(R.string.price, String.valueOf(myOrderInfo.getProposed_price())));
        tvPayPrice.setText(getResources().getString(R.string.price, String.valueOf(myOrderInfo.getAmount())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unpaid_order;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_pay:
                startActivityForResult(new Intent(this, PayOrderActivity.class)
                        .putExtra("info", myOrderInfo), 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000; a plain back from the pay screen returns RESULT_CANCELED and
        // leaves this page open.
        if (requestCode == 1000 && resultCode == 1000) {
            finish();
        }
    }
}
