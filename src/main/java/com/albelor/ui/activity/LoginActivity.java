/*
 * Signs a user in. The login button checks that the phone and password are not empty, shows a
 * loading state and calls LoginPresenter, which answers through onSuccess or fail. The register
 * and forgot-password buttons only open those screens, leaving this one below them.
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
import com.albelor.bean.LoginInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.LoginUi;
import com.albelor.presenter.LoginPresenter;

/**
 * 登录: signs in with phone and password, saves the user and returns to the screen that asked.
 * Opened alone by UserInfoHelper.loginOut, it goes on to MainActivity.
 */
public class LoginActivity extends BaseActivity implements LoginUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.login);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_login, R.id.tv_regist, R.id.tv_forget_ps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // The phone is checked before the password, so when both are empty it is the phone
                // that is reported.
                if (TextUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastShort("密码不能为空");
                    return;
                }
                loading();
                presenter.login(phone, password);
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_forget_ps:
                startActivity(new Intent(this, ForgetPSActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        dismissLoad();
        // The returned login is stored through UserInfoHelper first, so it is in place before this
        // screen finishes.
        UserInfoHelper.saveUser(this, loginInfo);
        toastShort("登录成功");
        // isTaskRoot is true when nothing lies below this activity in its task. In that case
        // MainActivity is started, so finishing does not leave the task empty.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * A failure keeps the screen open with the entered values.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
