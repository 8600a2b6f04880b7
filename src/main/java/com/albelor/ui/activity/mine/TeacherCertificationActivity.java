/*
 * Shows a two-tab teacher certification screen, with identity and skill info each hosted as a
 * fragment in fl_data. A tab switch hides both fragments, then adds or shows the chosen one. The
 * identity tab opens at once. The skill tab first asks the presenter for the skill sign-up state
 * and opens only in onSkillSignSuccess, when in_certified is 0. The transaction field is shared,
 * so that callback commits the transaction begun by the latest skillInfo call. The intent must
 * carry a PersonlInfo extra named personlInfo.
 */
package com.albelor.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.PersonlInfo;
import com.albelor.bean.SkillSignInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.TeacherCertificationUi;
import com.albelor.presenter.TeacherCertificationPresenter;
import com.albelor.ui.fragment.TeacherIdentityInfoFragment;
import com.albelor.ui.fragment.TeacherSkillInfoFragment;

public class TeacherCertificationActivity extends BaseActivity implements TeacherCertificationUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_identity_info)
    TextView tvIdentityInfo;
    @BindView(R.id.tv_skill_info)
    TextView tvSkillInfo;
    private FragmentTransaction transaction;
    private TeacherIdentityInfoFragment mTeacherIdentityInfoFragment;
    private TeacherSkillInfoFragment mTeacherSkillInfoFragment;
    private PersonlInfo mPersonlInfo;
    private TeacherCertificationPresenter presenter;

    /**
     * Static, so it is shared across instances and readable from other classes; it is true only
     * when the intent's info has is_identity equal to 1.
     */
    public static boolean Is_identity;

    @Override
    protected void logicBeforeInitView() {
        presenter = new TeacherCertificationPresenter(this);
        // A missing extra leaves mPersonlInfo null, and the next line then throws.
        mPersonlInfo = (PersonlInfo) getIntent().getSerializableExtra("personlInfo");
        Is_identity = mPersonlInfo.getIs_identity() == 1 ? true : false;
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("教师认证");
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the identity tab is selected; after recreation, fragments already held
        // by the manager are reused instead of being added again.
        if (savedInstanceState == null) {
            onViewClicked(tvIdentityInfo);
        } else {//恢复Fragment
            // The identity fragment is always added first, under "picture"; a restored skill
            // fragment is tracked too, so that switching tabs hides it.
            mTeacherSkillInfoFragment = (TeacherSkillInfoFragment) getSupportFragmentManager().findFragmentByTag("skill");
            Fragment picture = getSupportFragmentManager().findFragmentByTag("picture");
            if (picture instanceof TeacherIdentityInfoFragment) {
                mTeacherIdentityInfoFragment = (TeacherIdentityInfoFragment) picture;
                onViewClicked(tvIdentityInfo);
            } else if (picture instanceof TeacherSkillInfoFragment) {
                mTeacherSkillInfoFragment = (TeacherSkillInfoFragment) picture;
                onViewClicked(tvSkillInfo);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_certification;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_identity_info, R.id.tv_skill_info})
    public void onViewClicked(View view) {
        // A new transaction is begun on every click; the skill case begins its own again in
        // skillInfo.
        transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_identity_info:
                // Hiding both fragments first leaves only the one added or shown below visible.
                initFragment(transaction);
                initTopTextView();
                tvIdentityInfo.setSelected(true);
                if (mTeacherIdentityInfoFragment == null) {
                    mTeacherIdentityInfoFragment = new TeacherIdentityInfoFragment();
                    mTeacherIdentityInfoFragment.setData(mPersonlInfo.getIs_identity());
                    transaction.add(R.id.fl_data, mTeacherIdentityInfoFragment, "picture");
                } else {
                    transaction.show(mTeacherIdentityInfoFragment);
                }
                // commitAllowingStateLoss lets the switch go through even after state was saved,
                // though that change may be lost if the activity is restored.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.tv_skill_info:
                skillInfo();
                break;
        }
    }

    public void skillInfo() {
        // Begun here and committed later in onSkillSignSuccess; the loading indicator stays up
        // until the presenter answers through that callback or fail.
        transaction = getSupportFragmentManager().beginTransaction();
        loading();
        presenter.getSkillSign();

    }

    private void initTopTextView() {
        tvIdentityInfo.setSelected(false);
        tvSkillInfo.setSelected(false);
    }

    /**
     * The null checks let this run before either fragment has been created.
     */
    private void initFragment(FragmentTransaction mFragmentTransaction) {
        if (mTeacherSkillInfoFragment != null) {
            mFragmentTransaction.hide(mTeacherSkillInfoFragment);
        }
        if (mTeacherIdentityInfoFragment != null) {
            mFragmentTransaction.hide(mTeacherIdentityInfoFragment);
        }
    }

    @Override
    public void onSkillSignSuccess(SkillSignInfo skillSignInfo) {
        dismissLoad();
        // A nonzero in_certified keeps the current tab and only shows a toast, and the pending
        // transaction is left uncommitted.
        if (skillSignInfo.getIn_certified() == 0) {
            initFragment(transaction);
            initTopTextView();
            tvSkillInfo.setSelected(true);
            if (mTeacherSkillInfoFragment == null) {
                mTeacherSkillInfoFragment = new TeacherSkillInfoFragment();
                transaction.add(R.id.fl_data, mTeacherSkillInfoFragment, "skill");
            } else {
                transaction.show(mTeacherSkillInfoFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            toastShort("信息正在认证中");
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // This exact server message, meaning the account was logged in on another device, logs the
        // user out after the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

}
