/*
 * Messages screen with two tabs, a user tab and a system tab, each hosted as a child fragment in
 * fl_data. A child is created and added the first time its tab is chosen; after that it is only
 * shown or hidden, so exactly one is visible. The unread marker inside this screen and the host's
 * signView are both driven by WineChainApp.infoNum, which HomeFragment sets.
 */
package com.albelor.ui.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.albelor.R;
import com.albelor.app.WineChainApp;

/**
 * 消息Fragment
 */

public class InfoFragment extends BaseFragment {
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_system_info)
    TextView tvSystemInfo;
    @BindView(R.id.tv_system_info_line)
    TextView tvSystemInfoLine;
    @BindView(R.id.iv_new_info)
    ImageView ivNewInfo;
    @BindView(R.id.rl_system_info)
    RelativeLayout rl_system_info;
    /**
     * Both stay null until their tab is first chosen; initFragment skips a child that is still
     * null.
     */
    private SystemInfoFragment systemInfoFragment;
    private UserInfoFragment userInfoFragment;
    /**
     * May stay null if the host never supplies it, so each use checks it.
     */
    private ImageView signView;

    /**
     * @param signView 消息标志
     */
    public void setSignView(ImageView signView) {
        this.signView = signView;
    }

    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_info, null);
    }

    @Override
    protected void logicAfterInitView() {
        // Calling the click handler directly opens the user tab by default when the view is
        // created.
        onViewClicked(tvUserInfo);
        if (WineChainApp.infoNum > 0) {
            ivNewInfo.setVisibility(View.VISIBLE);
            if (signView != null) {
                signView.setVisibility(View.VISIBLE);
            }
        } else {
            ivNewInfo.setVisibility(View.GONE);
            if (signView != null) {
                signView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The marker is recalculated each time the screen is shown, because HomeFragment may have
        // changed infoNum in the meantime.
        if (!hidden) {
            if (WineChainApp.infoNum > 0) {
                ivNewInfo.setVisibility(View.VISIBLE);
                if (signView != null) {
                    signView.setVisibility(View.VISIBLE);
                }
            } else {
                ivNewInfo.setVisibility(View.GONE);
                if (signView != null) {
                    signView.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.tv_user_info, R.id.rl_system_info})
    public void onViewClicked(View view) {
        // Each click uses one transaction: all existing children are hidden, then the chosen child
        // is added or shown.
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        initFragment(trans);
        switch (view.getId()) {
            case R.id.tv_user_info:
                if (userInfoFragment == null) {
                    userInfoFragment = new UserInfoFragment();
                    trans.add(R.id.fl_data, userInfoFragment);
                } else
                    trans.show(userInfoFragment);
                tvUserInfo.setSelected(true);
                tvSystemInfo.setSelected(false);
                tvSystemInfoLine.setSelected(false);
                break;
            case R.id.rl_system_info:
                if (systemInfoFragment == null) {
                    systemInfoFragment = new SystemInfoFragment();
                    trans.add(R.id.fl_data, systemInfoFragment);
                } else
                    trans.show(systemInfoFragment);

                // The badge views are handed to the system child on every selection, including the
                // first, right after it is created.
                systemInfoFragment.setSignView(signView, ivNewInfo);
                tvUserInfo.setSelected(false);
                tvSystemInfo.setSelected(true);
                tvSystemInfoLine.setSelected(true);
                break;
        }
        // Allowing state loss avoids an exception when the tab switch comes after the state was
        // saved, but the switch may then be lost on restore.
        trans.commitAllowingStateLoss();
    }

    /**
     * Hides whichever children already exist, so that only the one shown next is visible.
     */
    private void initFragment(FragmentTransaction trans) {
        if (systemInfoFragment != null) {
            trans.hide(systemInfoFragment);
        }
        if (userInfoFragment != null) {
            trans.hide(userInfoFragment);
        }

    }
}
