/*
 * Drives the teacher identity verification screen. A host calls setData with the current status
 * before the view is built, and logicAfterInitView renders that status through showView. Tapping
 * submit asks the presenter for a verify token, and onSuccess hands the token to RPSDK. A pass or
 * fail result goes back through presenter.authNotify, whose answer arrives in onAuthSuccess, which
 * re-renders the status, or in fail. The tv_jump button hands control back to the hosting
 * TeacherCertificationActivity.
 */
package com.albelor.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.CameraTools;
import com.albelor.R;
import com.albelor.bean.CertifiedIdentityInfo;
import com.albelor.bean.UserInfo;
import com.albelor.bean.VerifyTokenInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.TeacherIdentityUi;
import com.albelor.presenter.TeacherIdentityPresenter;
import com.albelor.ui.activity.mine.TeacherCertificationActivity;

/**
 * Desc:老师资格认证
 */
public class TeacherIdentityInfoFragment extends BaseFragment implements TeacherIdentityUi {


    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_over)
    LinearLayout llOver;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    private TeacherIdentityPresenter presenter;

    /**
     * Status shown when the view is first built. If setData is not called before
     * logicAfterInitView, it stays 0 and the in-review panel appears.
     */
    private int is_identity;

    public void setData(int is_identity) {
        this.is_identity = is_identity;
    }

    @Override
    protected void logicBeforInitView() {
        // Created before the view is set up, so that the click handler and the RPSDK callback can
        // reach it.
        presenter = new TeacherIdentityPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_teacher_identity_info, null);
    }

    @Override
    protected void logicAfterInitView() {
        showView(is_identity);
    }

    @OnClick({R.id.tv_submit, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Below API level M, a missing camera permission sends the user to system settings
                // with a prompt to enable it, and no token is requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !CameraTools.isHaveCameraPermission()) {
                    AppTools.goToSetting(getActivity(), "请打开相机权限");
                    return;
                }
                // The loading state stays up until onSuccess or fail calls dismissLoad.
                loading();
                UserInfo user = UserInfoHelper.getUser(getActivity());
                presenter.teacherIdentity(user.getUid(), user.getToken());
                break;
            case R.id.tv_jump:
                ((TeacherCertificationActivity) getActivity()).skillInfo();
                break;
        }
    }


    @Override
    public void onSuccess(VerifyTokenInfo bean) {
        dismissLoad();
        // Starts RPSDK verification with the token issued by the server. The lambda receives the
        // audit outcome.
        RPSDK.start(bean.getVerifyToken(), getActivity(), audit -> {
            switch (audit) {
                case AUDIT_PASS:
                    UserInfo user = UserInfoHelper.getUser(getActivity());
                    // Pass and fail are both reported to the server as the enum constant turned
                    // into a string. Loading then shows until onAuthSuccess or fail ends it.
                    presenter.authNotify(user.getUid(), user.getToken(), String.valueOf(RPSDK.AUDIT.AUDIT_PASS));
                    loading();
                    break;
                case AUDIT_FAIL:
                    UserInfo users = UserInfoHelper.getUser(getActivity());
                    presenter.authNotify(users.getUid(), users.getToken(), String.valueOf(RPSDK.AUDIT.AUDIT_FAIL));
                    loading();
                    break;
                case AUDIT_NOT:
                    // A cancelled check only shows a toast; nothing is sent to the server and the
                    // view is not re-rendered.
                    toastShort("取消认证");
                    break;

                case AUDIT_EXCEPTION:

                    toastShort("系统异常,请重新认证");

                    break;

                default:

                    break;

            }
        });
    }

    @Override
    public void onAuthSuccess(CertifiedIdentityInfo bean) {
        dismissLoad();
        toastShort(bean.getIdentity_msg());
        // The server's status decides the panel. For example, 1 shows the finished panel with the
        // verified image and title.
        showView(bean.getIs_identity());
    }

    private void showView(int identity) {
        switch (identity) {
            // -1 and 2 both show the data form. Any value outside -1 to 2 leaves both panels as
            // they were.
            case -1:
                llData.setVisibility(View.VISIBLE);
                llOver.setVisibility(View.GONE);
                break;
            case 0://实名认证中
                llData.setVisibility(View.GONE);
                llOver.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.icon_kechengshenhe);
                tvTitle.setText(R.string.shz);
                tvComment.setText(R.string.shz_text);
                break;
            case 1://实名认证成功
                llData.setVisibility(View.GONE);
                llOver.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.renzheng_over);
                tvTitle.setText(R.string.sfyrz);
                tvComment.setText("");
                // Static flag on the activity that records success for the rest of the process;
                // nothing here resets it.
                TeacherCertificationActivity.Is_identity = true;
                break;
            case 2:
                llData.setVisibility(View.VISIBLE);
                llOver.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void fail(String e) {
        dismissLoad();
        toastShort(e);
        // Only this exact message logs the user out; any other error just shows a toast.
        if (TextUtils.equals(e, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(getActivity());
        }
    }
}
