/*
 * Lists the signed-in user's system messages and marks an unread one as read when it is tapped. It
 * loads through SystemInfoPresenter when the views are ready and each time the fragment is shown
 * again. onSuccess recounts unread messages into the shared WineChainApp.infoNum, and
 * onReadSuccess lowers that count by one. Both then call showSign to update the two dots passed in
 * through setSignView.
 */
package com.albelor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.albelor.R;
import com.albelor.adapter.SystemInfoAdapter;
import com.albelor.app.WineChainApp;
import com.albelor.bean.SystemInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.SystemInfoUi;
import com.albelor.presenter.SystemInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: the signed-in user's system messages. Opening an unread one marks it read; the unread
 * count (WineChainApp.infoNum) follows, and both unread dots hide at zero.
 */
public class SystemInfoFragment extends BaseFragment implements SystemInfoUi {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created before the views are bound, so the first load in logicAfterInitView can use it.
     */
    private SystemInfoPresenter presenter;
    /**
     * Backs the adapter. It is cleared and refilled in place, never replaced, so the adapter keeps
     * seeing the current messages.
     */
    private final List<SystemInfo.MessageBean> list = new ArrayList<>();
    private SystemInfoAdapter adapter;
    private ImageView signView;
    private ImageView ivNewInfo;
    /**
     * The position of the latest read request. onReadSuccess marks and refreshes the row at this
     * position.
     */
    private int readPosition;

    /**
     * @param signView   the messages tab's dot (may be null)
     * @param ivNewInfo  the dot of the messages screen's system tab
     */
    public void setSignView(ImageView signView, ImageView ivNewInfo) {
        this.signView = signView;
        this.ivNewInfo = ivNewInfo;
    }

    @Override
    protected void logicBeforInitView() {
        presenter = new SystemInfoPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_system_info, null);
    }

    @Override
    protected void logicAfterInitView() {
        adapter = new SystemInfoAdapter(list);
        // Only a message whose is_read is not 1 sends a request. Tapping a read message does
        // nothing.
        adapter.setOnItemClickListener(position -> {
            if (list.get(position).getIs_read() != 1) {
                UserInfo user = UserInfoHelper.getUser(getActivity());
                readPosition = position;
                loading();
                presenter.systemRead(user.getUid(), user.getToken(), String.valueOf(list.get(position).getId()));
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(adapter);
        // The first load happens here. Later loads come from onHiddenChanged.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        UserInfo user = UserInfoHelper.getUser(getActivity());
        // With no signed-in user, the list is emptied and the empty view shown, without a request.
        if (TextUtils.isEmpty(user.getUid())) {
            list.clear();
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        loading();
        presenter.systemInfoList(user.getUid(), user.getToken());
    }

    @Override
    public void onSuccess(SystemInfo systemInfo) {
        dismissLoad();
        list.clear();
        // Takes the server's list in full, so messages removed on the server also disappear here.
        list.addAll(systemInfo.getList());
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the refreshed list has no messages.
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Counts unread messages. For example, is_read values 1, 0 and 0 give 2.
        int unread = 0;
        for (SystemInfo.MessageBean message : list) {
            if (message.getIs_read() != 1) {
                unread++;
            }
        }
        // Overwrites the shared count with this fresh total rather than adding to it.
        WineChainApp.infoNum = unread;
        showSign();
    }

    @Override
    public void onReadSuccess() {
        dismissLoad();
        // Marks the row read locally instead of reloading the whole list.
        list.get(readPosition).setIs_read(1);
        adapter.notifyItemChanged(readPosition);
        // The decrement is clamped at zero. For example, a count already at 0 stays at 0 rather
        // than becoming -1.
        WineChainApp.infoNum = Math.max(0, WineChainApp.infoNum - 1);
        showSign();
    }

    private void showSign() {
        // Both dots share one visibility: they show while the count is above zero and hide at
        // zero.
        int visibility = WineChainApp.infoNum > 0 ? View.VISIBLE : View.GONE;
        // Each dot is checked for null, since either may be unset if setSignView was not called or
        // was passed null.
        if (ivNewInfo != null) {
            ivNewInfo.setVisibility(visibility);
        }
        if (signView != null) {
            signView.setVisibility(visibility);
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            // When the message says the account is signed in on another device, the local session
            // is also ended.
            UserInfoHelper.loginOut(getActivity());
        }
    }
}
