/*
 * Resets a password in two steps. The send-code button asks ForgetPSPresenter to text a code to
 * the entered phone, and submit sends the phone, code and new password to the same presenter. Each
 * request shows a loading state that onSmsSuccess, onSuccess or fail ends. After a code is sent,
 * the send button runs a countdown timer, and after a reset the screen closes.
 */
package com.albelor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.common.util.SmsCountDownTimer;
import com.albelor.impView.ForgetPSUi;
import com.albelor.presenter.ForgetPSPresenter;

/**
 * 忘记密码: a new password for the phone, confirmed by an SMS code.
 */
public class ForgetPSActivity extends BaseActivity implements ForgetPSUi {
    /** The SMS code purpose of a password reset. */
    static final String SMS_FORGET = "2";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    private ForgetPSPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_ps;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ForgetPSPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.forget_ps);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The phone is read before the switch because both the send and submit branches need it.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                loading();
                presenter.sms(SMS_FORGET, phone);
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // The checks run in the order phone, code, password, so only the first empty field
                // is reported.
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastShort("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastShort("密码不能为空");
                    return;
                }
                loading();
                presenter.forgetPs(phone, code, password);
                break;
        }
    }

    @Override
    public void onSmsSuccess() {
        dismissLoad();
        toastShort("验证码发送成功");
        // A new timer is made for each successful send, tied to the send button's text view.
        new SmsCountDownTimer(tvSendCode).start();
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("密码修改成功");
        finish();
    }

    /**
     * A failure from either request only ends loading and shows the message; the screen stays
     * open.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
