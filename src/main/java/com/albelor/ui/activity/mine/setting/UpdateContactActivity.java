/*
 * Lets the user confirm a change of emergency contact. The screen shows the stored contact, asks
 * the presenter to send an SMS code, and submits the typed code for checking. The presenter
 * answers through onSmsSuccess, onSuccess or fail, and each of these first dismisses the loading
 * dialog that the click handler showed. On success the cached contact is cleared and the flow
 * moves on to AddContactActivity. After each code is sent, a 60-second countdown locks the send
 * button, and onDestroy cancels it.
 */
package com.albelor.ui.activity.mine.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.SPtools;
import com.albelor.R;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.UpdateContactUi;
import com.albelor.presenter.UpdateContactPresenter;

public class UpdateContactActivity extends BaseActivity implements UpdateContactUi {

    private UpdateContactPresenter presenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @Override
    protected void logicBeforeInitView() {
        // The presenter is created before view setup, so it exists before any click or presenter
        // callback can use it.
        presenter = new UpdateContactPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_contact;
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.update_contact);
        tvPhone.setText(UserInfoHelper.getUser(this).getEmergency_contact());
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                loading();
                // Loading is shown here; the later presenter callback, success or failure, hides
                // it.
                presenter.sms("4");
                break;
            case R.id.tv_next:
                String code = etCode.getText().toString();
                // An empty code is rejected on the device, so no request is sent and no loading
                // dialog appears.
                if(TextUtils.isEmpty(code)){
                    toastShort("验证码不能为空");
                    return;
                }
                presenter.update(code);
                loading();
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        // Blanks the cached value under "emergency_contact" before opening the add screen, and
        // finishes so that Back skips this screen.
        SPtools.put(this,"emergency_contact","");
        startActivity(new Intent(this,AddContactActivity.class));
        finish();
    }

    @Override
    public void onSmsSuccess() {
        dismissLoad();
        toastShort("验证码发送成功");

        // 1 * 1000 * 60 is 60000 ms, ticking every 1000 ms. For example, with 42000 ms left the
        // label shows 42 through the sms_ format string.
        mSmsCountDownTimer = new CountDownTimer(1 * 1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled and greyed on every tick, so it stays locked for the
                // whole minute.
                tvSendCode.setClickable(false);
                tvSendCode.setTextColor(getResources().getColor(R.color.bbb));
                tvSendCode.setText(getString(R.string.sms_, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the minute runs out, the click handling, colour and original send label
                // come back.
                tvSendCode.setClickable(true);
                tvSendCode.setTextColor(getResources().getColor(R.color.color_8a5));
                tvSendCode.setText(R.string.fsyzm);
            }
        }.start();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact message logs the user out; any other failure just shows the toast.
        if(TextUtils.equals(msg,"账号已在其他设备登录")){
            UserInfoHelper.loginOut(this);
        }
    }

    private CountDownTimer mSmsCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick from writing to the views of a destroyed activity.
        if (null != mSmsCountDownTimer) {
            mSmsCountDownTimer.cancel();
            mSmsCountDownTimer = null;
        }
    }
}
