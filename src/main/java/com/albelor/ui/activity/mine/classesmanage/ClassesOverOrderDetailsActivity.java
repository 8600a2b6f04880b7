/*
 * Shows a finished or lapsed class order, passed in as the serializable "orderInfo" extra, and
 * lets the user comment on or complain about the student through two follow-up screens.
 * logicBeforeInitView reads the order before the views exist and logicAfterInitView fills them
 * from it, so the extra must be present. When either follow-up screen reports result 1000, this
 * screen passes 999 back to its own caller and closes.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.ui.activity.mine.myorder.ClassesCommentActivity;
import com.albelor.ui.activity.mine.myorder.ClassesComplainActivity;

public class ClassesOverOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_classes_name)
    TextView tvClassesName;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_sex)
    TextView tvStudentSex;
    @BindView(R.id.tv_student_age)
    TextView tvStudentAge;
    @BindView(R.id.tv_classes_time)
    TextView tvClassesTime;
    @BindView(R.id.tv_classes_address)
    TextView tvClassesAddress;
    @BindView(R.id.tv_classes_price)
    TextView tvClassesPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_comment_student)
    TextView tvCommentStudent;
    @BindView(R.id.tv_complain_student)
    TextView tvComplainStudent;
    /**
     * Order shown here; set once in logicBeforeInitView and forwarded unchanged to the comment and
     * complain screens.
     */
    private ClassesManageOrderInfo mOrderInfo;

    @Override
    protected void logicBeforeInitView() {
        mOrderInfo = (ClassesManageOrderInfo) getIntent().getSerializableExtra("orderInfo");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void logicAfterInitView() {
        // The "type" extra picks the title and whether the bottom bar with the two action buttons
        // shows: 1 shows it, 2 hides it, and 0 (the default when the extra is missing) or any
        // other value leaves both as the layout defines them.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                tvTopTitle.setText(R.string.ywc);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTopTitle.setText(R.string.ysx);
                llBottom.setVisibility(View.GONE);
                break;
        }

        tvClassesName.setText(mOrderInfo.getCourse_name());
        tvStudentName.setText(mOrderInfo.getStudent_name());
        // Only a sex value of exactly "1" gives the first label; any other value, null included,
        // gives the second.
        tvStudentSex.setText(TextUtils.equals(mOrderInfo.getStudent_sex(), "1") ? "男" : "女");
        tvStudentAge.setText(String.valueOf(mOrderInfo.getStudent_age()));
        tvClassesTime.setText(mOrderInfo.getClass_time());
        tvClassesAddress.setText(mOrderInfo.getAddress());
        // The proposed price is shown when the amount's text form is empty or "null"; otherwise
        // the amount is formatted, so an amount of 120 becomes the price string built from "120".
        if (TextUtils.isEmpty(String.valueOf(mOrderInfo.getAmount()))||TextUtils.equals(String.valueOf(mOrderInfo.getAmount()),"null")){
            tvClassesPrice.setText(getResources().getString(R.string.price,mOrderInfo.getProposed_price()));
        }else{
            tvClassesPrice.setText(getResources().getString(R.string.price, String.valueOf(mOrderInfo.getAmount())));
        }

        // The comment button hides once the order's flag is 1 and shows while it is 0; any other
        // value leaves the layout's visibility.
        switch (mOrderInfo.getIs_evaluate()) {
            case 0:
                tvCommentStudent.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvCommentStudent.setVisibility(View.GONE);
                break;
        }

        // Same rule for the complain button, driven by its own flag, so one action can be done
        // while the other is still offered.
        switch (mOrderInfo.getIs_complaint()) {
            case 0:
                tvComplainStudent.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvComplainStudent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_over_order_details;
    }

    /**
     * Both follow-up screens get type 1 and the same order under "classesOrderInfo", and share
     * request code 1000, so onActivityResult treats their results alike.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_comment_student, R.id.tv_complain_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_comment_student:
                Intent intent = new Intent(this,ClassesCommentActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("classesOrderInfo",mOrderInfo);
                startActivityForResult(intent,1000);
                break;
            case R.id.tv_complain_student:
                Intent complainIntent = new Intent(this,ClassesComplainActivity.class);
                complainIntent.putExtra("type",1);
                complainIntent.putExtra("classesOrderInfo",mOrderInfo);
                startActivityForResult(complainIntent,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1000/1000 pair closes this screen; backing out of a follow-up screen leaves it
        // open so the user can still take the other action.
        if (requestCode==1000&&resultCode==1000){
            setResult(999);
            finish();
        }
    }
}
