/*
 * Shows the signed-in user's avatar, nickname and phone, and routes the profile's entries to their
 * screens. Each time the fragment becomes visible, getData checks the stored user. With no uid, it
 * resets the header to the sign-in prompt. Otherwise it asks MinePresenter for the profile, which
 * arrives in onSuccess. mInfo holds that profile and gates every click: while it is null, any
 * entry opens LoginActivity instead.
 */
package com.albelor.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.MyCircleImageView;
import com.albelor.R;
import com.albelor.bean.PersonlInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MineUi;
import com.albelor.presenter.MinePresenter;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.mine.AboutActivity;
import com.albelor.ui.activity.mine.MineDataActivity;
import com.albelor.ui.activity.mine.MyCollectActivity;
import com.albelor.ui.activity.mine.TeacherCertificationActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesManageActivity;
import com.albelor.ui.activity.mine.myorder.MyOrderActivity;
import com.albelor.ui.activity.mine.mywallet.MyWalletActivity;
import com.albelor.ui.activity.mine.setting.AddContactActivity;
import com.albelor.ui.activity.mine.setting.FeedbackActivity;
import com.albelor.ui.activity.mine.setting.UpdateContactActivity;

/**
 * 我的: the profile of the signed-in user, reloaded each time the tab shows, and the entries to
 * the user's screens; signed out, it leads to sign-in.
 */
public class MineFragment extends BaseFragment implements MineUi {
    @BindView(R.id.iv_head_photo)
    MyCircleImageView ivHeadPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    /**
     * Created before the views are bound, so getData can use it on the first resume.
     */
    private MinePresenter presenter;
    /**
     * Null when signed out, and also before the first profile arrives. Any click while it is null
     * leads to sign-in.
     */
    private PersonlInfo mInfo;

    @Override
    protected void logicBeforInitView() {
        presenter = new MinePresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_mine, null);
    }

    /**
     * Nothing is loaded here. Loading happens in onResume and onHiddenChanged, so the data is
     * fresh whenever the tab shows.
     */
    @Override
    protected void logicAfterInitView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes along with its activity, so only a shown one loads.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden tab does not call onResume, so this path reloads the profile instead.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        UserInfo user = UserInfoHelper.getUser(getActivity());
        // An empty uid means no one is signed in. The header is reset to the sign-in prompt and no
        // request is sent.
        if (TextUtils.isEmpty(user.getUid())) {
            mInfo = null;
            ivHeadPhoto.setImageResource(R.mipmap.img_touxiang);
            tvNickname.setText(R.string.login_regist);
            tvPhone.setText("");
            // The sign-out entry is hidden while signed out and shown again in onSuccess.
            tvLoginOut.setVisibility(View.GONE);
            return;
        }
        loading();
        // Sends the stored uid and token. The answer arrives in onSuccess or fail.
        presenter.getPersonlInfo(user.getUid(), user.getToken());
    }

    @Override
    public void onSuccess(PersonlInfo personlInfo) {
        dismissLoad();
        mInfo = personlInfo;
        // The default avatar stays in place until the loaded image replaces it.
        Glide.with(this).load(personlInfo.getAvatar()).placeholder(R.mipmap.img_touxiang).into(ivHeadPhoto);
        tvNickname.setText(personlInfo.getNickname());
        tvPhone.setText(personlInfo.getPhone());
        tvLoginOut.setVisibility(View.VISIBLE);
    }

    /**
     * Entries need a signed-in user: without one the user is asked to sign in.
     */
    @OnClick({R.id.ll_head, R.id.tv_my_order, R.id.tv_my_wallet, R.id.tv_my_collect, R.id.tv_teacher_certification, R.id.tv_classes_manage, R.id.tv_emergency_contact, R.id.tv_feedback, R.id.tv_about, R.id.tv_login_out})
    public void onViewClicked(View view) {
        // This is also true while the profile is still loading, so an early tap goes to sign-in.
        if (mInfo == null) {
            toastShort("请先登录/注册");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_head:
                // Passes the loaded profile so the profile screen starts from it.
                startActivity(new Intent(getActivity(), MineDataActivity.class).putExtra("info", mInfo));
                break;
            case R.id.tv_my_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.tv_my_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.tv_my_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.tv_teacher_certification:
                startActivity(new Intent(getActivity(), TeacherCertificationActivity.class).putExtra("personlInfo", mInfo));
                break;
            case R.id.tv_classes_manage:
                startActivity(new Intent(getActivity(), ClassesManageActivity.class));
                break;
            case R.id.tv_emergency_contact:
                // Chooses by the stored user's contact rather than mInfo: an existing contact
                // opens the update screen, and none opens the add screen.
                boolean hasContact = !TextUtils.isEmpty(UserInfoHelper.getUser(getActivity()).getEmergency_contact());
                startActivity(new Intent(getActivity(), hasContact ? UpdateContactActivity.class : AddContactActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_login_out:
                // Signs out through UserInfoHelper. This fragment's header is reset on its next
                // getData.
                UserInfoHelper.loginOut(getActivity());
                break;
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // When the message says the account is signed in on another device, the local session is
        // also ended.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(getActivity());
        }
    }
}
