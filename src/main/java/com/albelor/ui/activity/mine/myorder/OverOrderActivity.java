/*
 * Shows a read-only summary of one order passed in the "info" extra. Depending on the order's
 * flags, it offers buttons to comment on or complain about it. The "type" extra picks the title
 * and whether the bottom bar is shown; MyOrderActivity sends 1 for status 5 and 2 for status 6.
 * Both buttons start a screen for a result with request code 1000. This screen closes when that
 * screen replies with result code 1000.
 */
package com.albelor.ui.activity.mine.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;

public class OverOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_go_comment)
    TextView tvGoComment;
    @BindView(R.id.tv_go_complain)
    TextView tvGoComplain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private MyOrderInfo myOrderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_order;
    }

    @Override
    protected void logicBeforeInitView() {
        // Read before the views exist so that logicAfterInitView can fill them.
        myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void logicAfterInitView() {
        int type = getIntent().getIntExtra("type", 0);
        // A missing type defaults to 0, which matches no case and leaves the title text and the
        // bottom bar as the layout sets them.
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
        classesName.setText(myOrderInfo.getCourse_name());
        teacherName.setText(myOrderInfo.getTeacher_name());
        // Any value other than "1", including null, is shown as the second label.
        teacherSex.setText(TextUtils.equals(myOrderInfo.getTeacher_sex(), "1") ? "男" : "女");
        // Converting first ensures setText receives text, since an int argument would be read as a
        // resource id.
        teacherAge.setText(String.valueOf(myOrderInfo.getTeacher_age()));
        classesTime.setText(myOrderInfo.getClass_time());
        tvClassesAddress.setText(myOrderInfo.getAddress());
        //实际付款金额
        if (TextUtils.isEmpty(String.valueOf(myOrderInfo.getAmount())) || TextUtils.equals(String.valueOf(myOrderInfo.getAmount()), "null")) {
            tvPayPrice.setText(getResources().getString(R.string.price, myOrderInfo.getProposed_price()));
        } else {
            tvPayPrice.setText(getResources().getString(R.string.price, String.valueOf(myOrderInfo.getAmount())));
        }
        // Only 0 shows the comment button and only 1 hides it; any other value keeps the layout's
        // visibility. The complaint flag below works the same way.
        switch (myOrderInfo.getIs_evaluate()) {
            case 0:
                tvGoComment.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvGoComment.setVisibility(View.GONE);
                break;
        }
        switch (myOrderInfo.getIs_complaint()) {
            case 0:
                tvGoComplain.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvGoComplain.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_go_comment, R.id.tv_go_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back://返回
                finish();
                break;
            case R.id.tv_go_comment://去评价
                Intent intent = new Intent(this, ClassesCommentActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("myOrderInfo", myOrderInfo);
                // Both buttons pass the whole order as "myOrderInfo" with type 0 and share request
                // code 1000, so onActivityResult treats them alike.
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_go_complain://去投诉
                Intent intent1 = new Intent(this, ClassesComplainActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("myOrderInfo", myOrderInfo);
                startActivityForResult(intent1, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as pressing back on the started screen, keeps this summary open.
        if (requestCode == 1000 && resultCode == 1000) {
            finish();
        }
    }
}
