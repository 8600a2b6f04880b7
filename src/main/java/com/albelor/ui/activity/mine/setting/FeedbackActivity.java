/*
 * Sends the user's feedback text through FeedbackPresenter and closes the screen when the request
 * succeeds. On failure, fail shows the message and the screen stays open with the text still in
 * the field.
 */
package com.albelor.ui.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.FeedbackUi;
import com.albelor.presenter.FeedbackPresenter;

/**
 * 意见反馈: sends the user's text.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    /**
     * Created before the views are bound, so the submit click always has a presenter.
     */
    private FeedbackPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new FeedbackPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.feedback);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:
                String feedback = etFeedback.getText().toString();
                // Refuses only an empty text. Text made only of spaces passes, because isEmpty
                // checks length.
                if (TextUtils.isEmpty(feedback)) {
                    toastShort("反馈内容不能为空");
                    return;
                }
                // The loading indicator stays up until onSuccess or fail dismisses it.
                loading();
                presenter.feedback(feedback);
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("提交成功，感谢您的反馈");
        // Closes the screen only after the server accepts the feedback.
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
