/*
 * Runs a face check. The submit button sends the stored user's uid and token to
 * TeacherFacePresenter, which returns a verify token, and onSuccess hands that token to RPSDK to
 * run the check. A pass or fail result is written into tvComment, a cancelled check is shown as a
 * toast, and any other result shows a toast asking the user to retry.
 */
package com.albelor.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.UserInfo;
import com.albelor.bean.VerifyTokenInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.TeacherFaceUi;
import com.albelor.presenter.TeacherFacePresenter;

/**
 * 人脸识别: a face check by itself, with a token from real-auth.
 */
public class TeacherFaceActivity extends BaseActivity implements TeacherFaceUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    private TeacherFacePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_face;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new TeacherFacePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.face_check);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:
                // The saved user is read at tap time, so the uid and token sent are the current
                // ones.
                UserInfo user = UserInfoHelper.getUser(this);
                loading();
                presenter.getVerifyToken(user.getUid(), user.getToken());
                break;
        }
    }

    @Override
    public void onSuccess(VerifyTokenInfo verifyTokenInfo) {
        dismissLoad();
        // RPSDK gets the activity as context and reports a single audit result to the callback.
        // AUDIT_NOT is treated as the user cancelling, and every result not listed falls to
        // default.
        RPSDK.start(verifyTokenInfo.getVerifyToken(), this, audit -> {
            switch (audit) {
                case AUDIT_PASS:
                    tvComment.setText(R.string.face_pass);
                    break;
                case AUDIT_FAIL:
                    tvComment.setText(R.string.face_fail);
                    break;
                case AUDIT_NOT:
                    toastShort("取消认证");
                    break;
                default:
                    toastShort("系统异常,请重新认证");
                    break;
            }
        });
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // This exact message (account logged in on another device) also logs the user out; other
        // failures only toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
