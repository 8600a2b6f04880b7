/*
 * Shows an agency passed in by the starting intent and lets a signed-in user apply to it. The
 * AgencyInfo extra is read in logicBeforeInitView and then fills the header in logicAfterInitView.
 * The submit button checks the stored user and that all four fields are filled, then shows a
 * loading state and hands the form to ApplyAgencyPresenter. The presenter answers through
 * onApplySuccess or fail, and both callbacks end the loading state.
 */
package com.albelor.ui.activity;

import android.content.Intent;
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
import com.albelor.bean.AgencyInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ApplyAgencyUi;
import com.albelor.presenter.ApplyAgencyPresenter;

/**
 * 机构详情: the agency of the extra "info", and an application to it as an anchor with name,
 * phone, age and skill.
 */
public class AgencyDetailsActivity extends BaseActivity implements ApplyAgencyUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_skill)
    EditText etSkill;

    private ApplyAgencyPresenter presenter;
    private AgencyInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agency_details;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ApplyAgencyPresenter(this);
        // The intent must carry an AgencyInfo under "info". It is cast without a check and read
        // later without a null test, both when the header is filled and on submit.
        info = (AgencyInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.agency_details);
        // The placeholder image shows until the logo has loaded.
        Glide.with(this).load(info.getLogo()).placeholder(R.mipmap.img_classes).into(ivImage);
        tvName.setText(info.getName());
        tvAddress.setText(info.getAddress());
        tvPhone.setText(info.getPhone());
        tvSummary.setText(info.getSummary());
    }

    @OnClick({R.id.iv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:
                UserInfo user = UserInfoHelper.getUser(this);
                // An empty uid means no one is signed in, so the user is sent to LoginActivity and
                // no request is made.
                if (TextUtils.isEmpty(user.getUid())) {
                    toastShort("请先登录/注册");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String age = etAge.getText().toString();
                String skill = etSkill.getText().toString();
                // Only empty strings are caught here: whitespace counts as filled, and age is not
                // checked to be a number.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(age) || TextUtils.isEmpty(skill)) {
                    toastShort("请填写完整的申请信息");
                    return;
                }
                loading();
                // The agency is named by its id, and the uid and token identify the applicant.
                presenter.applyAgency(user.getUid(), user.getToken(), info.getId(), name, phone, age, skill);
                break;
        }
    }

    @Override
    public void onApplySuccess() {
        dismissLoad();
        toastShort("申请已提交");
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact message (the account is signed in on another device) clears the stored
        // login; any other failure just shows the message.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
