/*
 * Runs the registration screen. Taps on send-code and register check that the typed phone (and,
 * for register, the code and password) is not empty, then hand the values to RegistPresenter. The
 * presenter answers through the RegistUi callbacks. A sent code starts a countdown on the
 * send-code text. A completed registration opens PerfectDataActivity with the returned uid and
 * token and closes this screen. Each of the three callbacks first dismisses the loading indicator
 * that the click showed before the request.
 */
package com.albelor.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.RegistInfo;
import com.albelor.common.util.SmsCountDownTimer;
import com.albelor.impView.RegistUi;
import com.albelor.presenter.RegistPresenter;

/**
 * 注册: a phone, its SMS code and a password make the account; its profile is completed next.
 */
public class RegistActivity extends BaseActivity implements RegistUi {
    /** The SMS code purpose of registration. */
    static final String SMS_REGIST = "1";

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

    private RegistPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new RegistPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.regist);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_regist, R.id.tv_deal})
    public void onViewClicked(View view) {
        // The phone is read on every click, including back and the agreement link, although only
        // send-code and register use it.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Only emptiness is checked, so a phone of any length or format reaches the
                // presenter.
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                // The indicator shown here is dismissed by onSmsSuccess or fail. The request is
                // sent with purpose SMS_REGIST.
                loading();
                presenter.sms(SMS_REGIST, phone);
                break;
            case R.id.tv_regist:
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in the order phone, code, password. The first empty one shows its own
                // toast and stops, so a tap shows at most one message.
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
                // Note the argument order: phone, password, then code, which differs from the
                // order the fields are read.
                presenter.regist(phone, password, code);
                break;
            case R.id.tv_deal:
                startActivity(new Intent(this, UserRegistDealActivity.class));
                break;
        }
    }

    @Override
    public void onSmsSuccess() {
        dismissLoad();
        toastShort("验证码发送成功");
        // A new timer is created for each code that is sent, and it is attached to the send-code
        // text.
        new SmsCountDownTimer(tvSendCode).start();
    }

    @Override
    public void onSuccess(RegistInfo registInfo) {
        dismissLoad();
        // The uid and token travel as the extras "uid" and "token". finish() then removes this
        // screen, so going back from the profile step does not return to it.
        startActivity(new Intent(this, PerfectDataActivity.class)
                .putExtra("uid", registInfo.getUid())
                .putExtra("token", registInfo.getToken()));
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        // The presenter's message is shown exactly as given.
        toastShort(msg);
    }
}
