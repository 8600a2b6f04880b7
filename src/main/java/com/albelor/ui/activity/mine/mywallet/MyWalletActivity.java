/*
 * Shows the wallet balance and a paged list of wallet entries fetched through MyWalletPresenter.
 * The withdraw button goes to a different screen depending on whether a bank card is bound. Each
 * onStart resets paging to page 1, clears the list and rebuilds the adapter and scroll listener,
 * so coming back reloads from scratch. onSuccess appends each page, advances page and sets isMore.
 * The scroll listener asks for more only while isMore is true, and fail sets it true again so the
 * next scroll retries.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.adapter.MyWalletAdapter;
import com.albelor.bean.MyWalletInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyWalletUi;
import com.albelor.presenter.MyWalletPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements MyWalletUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_wallet_data)
    RecyclerView rvWalletData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private MyWalletPresenter presenter;
    private MyWalletAdapter mAdapter;

    /**
     * This one list instance is shared by the adapter and the click handler; onStart clears it and
     * onSuccess appends to it.
     */
    private List<MyWalletInfo.WalletDetailBean> walletList = new ArrayList<>();

    /**
     * The next page to request; it starts at 1 and is advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Gates the scroll listener: it is true only between a finished response and the next request.
     */
    private boolean isMore = false;
    /**
     * The latest response, null until the first page arrives; while it is null the withdraw button
     * does nothing.
     */
    private MyWalletInfo myWalletInfo;

    @Override
    protected void logicBeforeInitView() {
        presenter = new MyWalletPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.my_wallet);
    }

    @Override
    protected void onStart() {
        super.onStart();
        page = 1;
        // No further page until the first one is back.
        isMore = false;
        walletList.clear();
        // The first page is requested without showing the loading indicator, while later pages
        // call loading() from the scroll listener.
        presenter.getMyWalletData(page);
        rvWalletData.setLayoutManager(new LinearLayoutManager(this));
        rvWalletData.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyWalletAdapter(walletList);
        rvWalletData.setAdapter(mAdapter);
        // position indexes walletList directly, which works only because the adapter is built on
        // that same list.
        mAdapter.setOnItemClickListener(position -> startActivity(new Intent(this, PriceDetailActivity.class)
                .putExtra("detailInfo", walletList.get(position))));
        // Load the next page once the list can no longer scroll down; the listener of an earlier
        // start is replaced
        rvWalletData.clearOnScrollListeners();
        rvWalletData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) turns false at the bottom; isMore is cleared before the
                // request, so repeated state changes send one request only.
                if (!recyclerView.canScrollVertically(1) && isMore) {
                    isMore = false;
                    presenter.getMyWalletData(page);
                    loading();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_tixian:
                if (myWalletInfo == null) {
                    break;
                }
                // With no bank card bound, withdraw first opens ReplaceBankCardActivity with type
                // 1; otherwise it goes straight to WithdrawActivity.
                if (myWalletInfo.getBank_card() == null) {
                    startActivity(new Intent(this, ReplaceBankCardActivity.class)
                            .putExtra("myWalletInfo", myWalletInfo)
                            .putExtra("type", 1));
                } else {
                    startActivity(new Intent(this, WithdrawActivity.class));
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(MyWalletInfo myWalletInfo) {
        dismissLoad();
        this.myWalletInfo = myWalletInfo;
        tvMoney.setText("¥" + myWalletInfo.getAccount());
        walletList.addAll(myWalletInfo.getWallet_detail());
        mAdapter.notifyDataSetChanged();
        // The empty view follows the whole accumulated list, not just this page, so an empty later
        // page keeps earlier rows visible.
        llEmpty.setVisibility(walletList.size() > 0 ? View.GONE : View.VISIBLE);
        // Example: page 1 returns 10 entries, so page becomes 2 and isMore true; if page 2 then
        // returns none, isMore stays false, a no-more-data toast shows, and loading stops until
        // the next onStart.
        if (myWalletInfo.getWallet_detail().size() == 0) {
            isMore = false;
            toastShort("没有更多数据了");
        } else {
            isMore = true;
            page++;
        }
    }

    @Override
    public void fail(String fail) {
        dismissLoad();
        // page is not advanced, so scrolling to the bottom again retries the same page.
        isMore = true;
        toastShort(fail);
        if (TextUtils.equals(fail, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
