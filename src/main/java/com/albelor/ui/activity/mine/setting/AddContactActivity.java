/*
 * Collects an emergency contact's phone, relation and SMS code. It asks for a code to be sent to
 * that phone, then submits all three through AddContactPresenter. Both requests report through
 * AddContactUi: onSmsSuccess starts a countdown on the send-code button, and onSuccess stores the
 * returned contact with SPtools and closes the screen. Each request shows a loading indicator that
 * its callback or fail dismisses.
 */
package com.albelor.ui.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.SPtools;
import com.albelor.R;
import com.albelor.bean.AddContactInfo;
import com.albelor.common.util.SmsCountDownTimer;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.AddContactUi;
import com.albelor.presenter.AddContactPresenter;

/**
 * 添加紧急联系人: the contact's phone, confirmed by an SMS code to it, and the relation. The
 * contact is kept where UserInfoHelper reads it, since booking a course needs one.
 */
public class AddContactActivity extends BaseActivity implements AddContactUi {
    /** The SMS code purpose of adding an emergency contact. */
    static final String SMS_ADD_CONTACT = "3";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_relation)
    EditText etRelation;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Created before the views are bound, so it is ready for the first click.
     */
    private AddContactPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new AddContactPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.add_contact);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Read before the switch because both send-code and submit need the phone.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Checks only for an empty phone. The number's format is not checked here.
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                loading();
                // Asks for a code to the contact's number, using the add-contact purpose constant.
                presenter.sms(SMS_ADD_CONTACT, phone);
                break;
            case R.id.tv_submit:
                String relation = etRelation.getText().toString();
                String code = etCode.getText().toString();
                // The checks run phone, then relation, then code, so only the first missing field
                // is reported.
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(relation)) {
                    toastShort("关系不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastShort("验证码不能为空");
                    return;
                }
                // Sends the phone, code and relation in that order.
                loading();
                presenter.addContact(phone, code, relation);
                break;
        }
    }

    @Override
    public void onSmsSuccess() {
        dismissLoad();
        toastShort("验证码发送成功");
        // Starts the countdown on the send-code button only after the server confirms a code was
        // sent.
        new SmsCountDownTimer(tvSendCode).start();
    }

    @Override
    public void onSuccess(AddContactInfo addContactInfo) {
        dismissLoad();
        // Stores the returned contact under the "emergency_contact" key before closing, so screens
        // opened afterwards can read it.
        SPtools.put(this, "emergency_contact", addContactInfo.getEmergency_contact());
        toastShort("紧急联系人添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // When the message says the account is signed in on another device, the local session is
        // also ended.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
