/*
 * Lets the user file a complaint about a class order and sends it through
 * ClassesComplainPresenter. The "type" extra picks the source object. 0 reads a MyOrderInfo
 * ("myOrderInfo") with a teacher name, and 1 reads a ClassesManageOrderInfo ("classesOrderInfo")
 * with a student name. Both branches set mId. Submit requires non-empty text. The presenter then
 * reports through fail, which may log the user out, or through onSuccess, which sets result code
 * 1000 and closes the screen.
 */
package com.albelor.ui.activity.mine.myorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesComplainUi;
import com.albelor.presenter.ClassesComplainPresenter;

public class ClassesComplainActivity extends BaseActivity implements ClassesComplainUi{

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_data)
    EditText etData;
    private ClassesComplainPresenter presenter;
    /**
     * It is -1 when the intent has no "type" extra; then no branch fills the views and mId keeps
     * its default 0.
     */
    private int mType;
    private int mId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_complain;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesComplainPresenter(this);
        mType = getIntent().getIntExtra("type",-1);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.complain);
        // Each branch sets mId, the only order data that submit sends.
        switch (mType){
            case 0:{
                MyOrderInfo myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("myOrderInfo");
                mId = myOrderInfo.getId();
                tvName.setText("老师:");
                Glide.with(this).load(myOrderInfo.getIcon()).into(ivImage);
                tvTitle.setText(myOrderInfo.getCourse_name());
                tvName.setText(getResources().getString(R.string.teacher_name_,myOrderInfo.getTeacher_name()));
                tvTime.setText(myOrderInfo.getClass_time());
            }break;
            case 1:{
                ClassesManageOrderInfo courseOrder = (ClassesManageOrderInfo) getIntent().getSerializableExtra("classesOrderInfo");
                mId = courseOrder.getId();
                Glide.with(this).load(courseOrder.getIcon()).into(ivImage);
                tvTitle.setText(courseOrder.getCourse_name());
                tvName.setText(getResources().getString(R.string.student_name_,courseOrder.getStudent_name()));
                tvTime.setText(courseOrder.getClass_time());
            }break;
        }

    }

    @OnClick({R.id.iv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:{
                String data = etData.getText().toString();
                // Only an empty string is rejected; whitespace-only text passes and is sent as
                // typed.
                if (TextUtils.isEmpty(data)){
                    toastShort("请输人投诉内容");
                    return;
                }
                loading();
                // Example: with mId 42 and text "x", this calls complain("42", "x"), and the
                // loading dialog stays up until a callback arrives.
                presenter.complain(String.valueOf(mId),data);
            }break;
        }
    }

    /**
     * Hides the loading dialog and shows the message; if the message equals the fixed text
     * compared here, UserInfoHelper logs the user out.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        if (TextUtils.equals(msg,"账号已在其他设备登录")){
            UserInfoHelper.loginOut(this);
        }
    }

    /**
     * On success the screen finishes right after setting result code 1000, so it needs no flag
     * against a second submit.
     */
    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("提交成功");
        setResult(1000);
        finish();
    }
}
