/*
 * Collects sex and birthday for an account whose uid and token come in the starting intent, then
 * sends them through PerfectDataPresenter. The birthday is picked in a date dialog and kept as
 * text in tvBirthday, which submit reads back. On success the returned login is stored and
 * MainActivity opens in place of this screen.
 */
package com.albelor.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.LoginInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.PerfectDataUi;
import com.albelor.presenter.PerfectDataPresenter;

import java.util.Locale;

/**
 * 完善资料: the new account's sex and birthday; then the user is signed in and back at the main
 * screen. Extras "uid" and "token" name the account.
 */
public class PerfectDataActivity extends BaseActivity implements PerfectDataUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    private PerfectDataPresenter presenter;
    private String uid;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new PerfectDataPresenter(this);
        uid = getIntent().getStringExtra("uid");
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.perfect_data);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_birthday, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_birthday:
                // The dialog opens on 1 January 2000 because its month is zero-based. The picked
                // month is raised by one, so 5 March 2001 arrives as month 2 and becomes
                // "2001-03-05".
                new DatePickerDialog(this, (picker, year, month, day) -> tvBirthday.setText(
                        String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)), 2000, 0, 1).show();
                break;
            case R.id.tv_submit:
                String birthday = tvBirthday.getText().toString();
                // When no button is checked the id is View.NO_ID, so sex must be chosen before the
                // birthday is looked at.
                if (rgSex.getCheckedRadioButtonId() == View.NO_ID) {
                    toastShort("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    toastShort("请选择生日");
                    return;
                }
                loading();
                // The man button sends "1" and any other checked button sends "2".
                presenter.perfectData(uid, rgSex.getCheckedRadioButtonId() == R.id.rb_man ? "1" : "2", birthday, token);
                break;
        }
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        dismissLoad();
        UserInfoHelper.saveUser(this, loginInfo);
        toastShort("注册成功");
        // MainActivity is started every time, unlike LoginActivity, which starts it only when it
        // is the task root.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
