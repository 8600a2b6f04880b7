/*
 * Shows the agencies for the logged-in user and the cached location, fetched through
 * AgencyPresenter. A fetch starts when the view is first set up and again each time the fragment
 * is shown after being hidden. Both paths show a loading dialog, which onSuccess or fail
 * dismisses. Each result replaces the RecyclerView's adapter whole, and tapping a row opens
 * AgencyDetailsActivity with that AgencyInfo as the "info" extra.
 */
package com.albelor.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.SPtools;
import com.albelor.R;
import com.albelor.adapter.AgencyAdapter;
import com.albelor.bean.AgencyInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.AgencyUi;
import com.albelor.presenter.AgencyPresenter;
import com.albelor.ui.activity.AgencyDetailsActivity;

import java.util.List;

public class AgencyFragment extends BaseFragment implements AgencyUi {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private AgencyPresenter presenter;

    @Override
    protected void logicBeforInitView() {
        presenter = new AgencyPresenter(this);

    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_agency, null);
    }

    @Override
    protected void logicAfterInitView() {
        UserInfo userInfo = UserInfoHelper.getUser(getActivity());
        // When nothing has been saved under "location", an empty string is sent as the position.
        String position = SPtools.getString(getActivity(), "location", "");
        loading();
        presenter.getAgencyData(userInfo.getUid(), userInfo.getToken(), position);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserInfo userInfo = UserInfoHelper.getUser(getActivity());
            String position = SPtools.getString(getActivity(), "location", "");
            loading();
            presenter.getAgencyData(userInfo.getUid(), userInfo.getToken(), position);
        }
    }

    @Override
    public void onSuccess(List<AgencyInfo> list) {
        dismissLoad();
        // The empty-state layout shows only when the list has no items.
        llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // A new layout manager, animator and adapter are set on every result, so a refresh
        // rebuilds the list instead of updating it in place.
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setItemAnimator(new DefaultItemAnimator());
        AgencyAdapter adapter = new AgencyAdapter(this, list);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {

            // position indexes the same list that was handed to the adapter, which the lambda
            // captures.
            AgencyInfo info = list.get(position);
            Intent intent = new Intent(getActivity(), AgencyDetailsActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        });
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact message logs the user out; other failures just show the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(getActivity());
        }
    }
}
