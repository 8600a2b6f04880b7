/*
 * Keeps a list of the signed-in user's one-to-one IM conversations current. Whenever the fragment
 * becomes visible, it asks UserInfoPresenter for an IM signature, signs in to IM with it through
 * LoginBusiness, and then rebuilds the list from TIMManager. With no stored uid it skips the
 * request and shows the empty state. Between refreshes, the message listener registered with the
 * view rebuilds the list on each arrival. A tap passes the row's peer to C2CActivity as the
 * "identify" extra.
 */
package com.albelor.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.albelor.R;
import com.albelor.adapter.UserInfoAdapter;
import com.albelor.bean.UserInfo;
import com.albelor.bean.UserSigInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.UserInfoUi;
import com.albelor.presenter.UserInfoPresenter;
import com.albelor.ui.im.C2CActivity;
import com.albelor.ui.im.Conversation;
import com.albelor.ui.im.PushUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.presentation.business.LoginBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息: signs the user in to IM with the signature from the server and lists the one-to-one
 * conversations, refreshed as messages arrive; a tap opens the chat.
 */
public class UserInfoFragment extends BaseFragment implements UserInfoUi, TIMMessageListener {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private UserInfoPresenter presenter;
    /**
     * Handed to the adapter once and then cleared and refilled in place, so the adapter always
     * reads the live list.
     */
    private final List<Conversation> list = new ArrayList<>();
    private UserInfoAdapter adapter;

    @Override
    protected void logicBeforInitView() {
        presenter = new UserInfoPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_user_info, null);
    }

    @Override
    protected void logicAfterInitView() {
        adapter = new UserInfoAdapter(getContext(), list);
        adapter.setOnItemClickListener(position -> startActivity(new Intent(getActivity(), C2CActivity.class)
                .putExtra("identify", list.get(position).getIdentify())));
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(adapter);
        // Registered here and removed in onDestroyView, so each created view holds exactly one
        // registration.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden by a show/hide transaction, so a hidden
        // fragment skips the refresh.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment calls onHiddenChanged rather than onResume, so show
        // transactions refresh here.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        UserInfo user = UserInfoHelper.getUser(getActivity());
        // A signed-out user, with an empty uid, gets a cleared list and the empty view without any
        // network call.
        if (TextUtils.isEmpty(user.getUid())) {
            showConversations();
            return;
        }
        loading();
        presenter.getUserSig(user.getUid(), user.getToken());
    }

    @Override
    public void onSuccess(UserSigInfo userSigInfo) {
        LoginBusiness.loginIm(userSigInfo.getIdentifier(), userSigInfo.getUser_sig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                dismissLoad();
                toastShort(desc);
            }

            @Override
            public void onSuccess() {
                dismissLoad();
                // Creating the PushUtil singleton registers its notification listener once, now
                // that IM is signed in.
                PushUtil.getInstance();
                showConversations();
            }
        });
    }

    /** Only one-to-one conversations of a signed-in user are listed. */
    private void showConversations() {
        list.clear();
        if (!TextUtils.isEmpty(UserInfoHelper.getUser(getActivity()).getUid())) {
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                if (conversation.getType() == TIMConversationType.C2C) {
                    list.add(new Conversation(conversation));
                }
            }
        }
        adapter.notifyDataSetChanged();
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        // Messages can arrive before the adapter exists or after the fragment is detached; both
        // cases are skipped.
        if (adapter != null && isAdded()) {
            showConversations();
        }
        // Returning false lets the same messages reach the other registered listeners, such as
        // PushUtil and an open C2CActivity.
        return false;
    }

    @Override
    public void onDestroyView() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact server message signs the user out locally; any other failure is only
        // shown as a toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(getActivity());
        }
    }
}
