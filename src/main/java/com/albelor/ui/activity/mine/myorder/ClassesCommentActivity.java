/*
 * Lets the user choose one of three answers about a class order, with an optional reason, and
 * submits it through ClassesCommentPresenter. The intent's "type" extra selects the order object.
 * 0 reads a MyOrderInfo under "myOrderInfo" and shows the teacher name. 1 reads a
 * ClassesManageOrderInfo under "classesOrderInfo" and shows the student name. Clicks on three
 * radio buttons set selectType, and submit validates the input and calls presenter.comment. The
 * presenter answers through fail or onSuccess, and onSuccess swaps the form for the share panel.
 */
package com.albelor.ui.activity.mine.myorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesCommentUi;
import com.albelor.presenter.ClassesCommentPresenter;

public class ClassesCommentActivity extends BaseActivity implements ClassesCommentUi{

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
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.sv_comment)
    ScrollView svComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private ClassesCommentPresenter presenter;
    /**
     * Read from the intent before the views are filled; it is -1 when the extra is absent, in
     * which case neither switch branch runs and mId stays 0.
     */
    private int mType;
    private int mId;
    /**
     * True when the order arrives with is_evaluate == 1 or after a successful submit; while true,
     * submit only shows a toast.
     */
    private boolean isComment;
    /**
     * Answer code sent to the server: "1" for rb_yes, "2" for rb_no, "3" for rb_daiding. It starts
     * at "1", so submitting without touching a button sends "1".
     */
    private String selectType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_comment;
    }

    @Override
    protected void logicBeforeInitView() {
        // The presenter receives this activity as its ClassesCommentUi and reports back through
        // fail or onSuccess.
        presenter = new ClassesCommentPresenter(this);
        mType = getIntent().getIntExtra("type",-1);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_comment);
        // Both branches fill the same views from different serializable extras, and each sets mId,
        // the id that submit later sends.
        switch (mType){
            case 0:{
                MyOrderInfo myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("myOrderInfo");
                mId = myOrderInfo.getId();
                tvData.setText(R.string.xz_teacher);
                tvName.setText(getResources().getString(R.string.teacher_name_,myOrderInfo.getTeacher_name()));
                Glide.with(this).load(myOrderInfo.getIcon()).into(ivImage);
                tvTitle.setText(myOrderInfo.getCourse_name());
                tvTime.setText(myOrderInfo.getClass_time());
                isComment = myOrderInfo.getIs_evaluate() == 1;
                tvHint.setText("为了给您提供更好的上课体验，请您填写不愿意再上该老师课程的原因，以便我们后续改进。");
            }break;
            case 1:{
                ClassesManageOrderInfo courseOrder = (ClassesManageOrderInfo) getIntent().getSerializableExtra("classesOrderInfo");
                mId = courseOrder.getId();
                tvData.setText(R.string.xz_student);
                Glide.with(this).load(courseOrder.getIcon()).into(ivImage);
                tvTitle.setText(courseOrder.getCourse_name());
                tvName.setText(getResources().getString(R.string.student_name_,courseOrder.getStudent_name()));
                tvTime.setText(courseOrder.getClass_time());
                isComment = courseOrder.getIs_evaluate() == 1;
                tvHint.setText("为了给您提供更好的上课体验，请您填写不愿意再为该学员上课的原因，以便我们后续改进。");
            }break;
        }
    }

    /**
     * The radio buttons only change selectType and the reason panel; a request is sent only from
     * tv_submit.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_submit,R.id.rb_yes,R.id.rb_no,R.id.rb_daiding,R.id.tv_go_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rb_yes:
                selectType = "1";
                llRemark.setVisibility(View.GONE);
                break;
            // Only rb_no shows the reason panel, and only that answer requires a reason at submit.
            case R.id.rb_no:
                selectType = "2";
                llRemark.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_daiding:
                selectType = "3";
                llRemark.setVisibility(View.GONE);
                break;
                case R.id.tv_submit:{
                    if (isComment){
                        toastShort("你已评价过该订单");
                        return;
                    }
                    // The remark is read and sent for every answer, even while its panel is
                    // hidden, so text typed before switching away from rb_no is still submitted.
                    String remark = etRemark.getText().toString();
                    // Example: with rb_no and an empty box, this shows a toast and returns with no
                    // request; with rb_no, mId 42 and text "late", it calls comment("42", "2",
                    // "late").
                    if (TextUtils.equals(selectType,"2") && TextUtils.isEmpty(remark)){
                        toastShort("原因不能为空");
                        return;
                    }
                    // The loading dialog is dismissed only in fail or onSuccess.
                    loading();
                    presenter.comment(String.valueOf(mId),selectType,remark);
                }break;
        }
    }

    /**
     * Hides the loading dialog and shows the server message; when the message equals the fixed
     * text compared here, UserInfoHelper logs the user out.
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
     * Hides the form, shows the share panel and sets isComment so a repeat submit is refused;
     * result code 1000 is set for the caller, but the screen stays open.
     */
    @Override
    public void onSuccess() {
        dismissLoad();
        svComment.setVisibility(View.GONE);
        llShare.setVisibility(View.VISIBLE);
        isComment = true;
        setResult(1000);
    }
}
