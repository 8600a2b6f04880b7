/*
 * Lists the user's orders under four tabs and routes each order to a screen chosen by its status.
 * The full list from the presenter is cached in allOrderList. Each tab fills showOrderList from
 * that cache, either with every order or with those of given status values, and the adapter draws
 * those rows. onStart drops the cache and selects the all tab, so the list is fetched again
 * whenever the screen becomes visible. A long press remembers the row in mPosition and asks for
 * confirmation. Once the presenter reports the deletion, that order is removed from both lists.
 */
package com.albelor.ui.activity.mine.myorder;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.adapter.MyOrderAdapter;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyOrderUi;
import com.albelor.presenter.MyOrderPresenter;
import com.albelor.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements MyOrderUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_dfk)
    TextView tvDfk;
    @BindView(R.id.tv_yfk)
    TextView tvYfk;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;
    @BindView(R.id.rv_order_data)
    RecyclerView rvOrderData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private MyOrderPresenter presenter;
    /**
     * Null means no list has arrived since the last onStart, and the tab handlers use that as the
     * signal to fetch or to wait.
     */
    private List<MyOrderInfo> allOrderList;
    /**
     * Rows for the selected tab, filtered from allOrderList in the same order.
     */
    private List<MyOrderInfo> showOrderList = new ArrayList<>();
    private MyOrderAdapter mAdapter;
    /**
     * Index in showOrderList of the last long-pressed row; onDeleteOrderSuccess removes the order
     * at this index.
     */
    private int mPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new MyOrderPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("我的订单");
    }

    @Override
    protected void onStart() {
        super.onStart();
        allOrderList = null;
        showOrderList.clear();
        // The list shows no rows while the new one loads; null before the first load.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // Selecting the all tab with a null cache shows the loading state and requests the list,
        // which arrives in onOrderListSuccess.
        onViewClicked(tvAll);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_all, R.id.tv_dfk, R.id.tv_yfk, R.id.tv_ywc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // The back button opens MainActivity with type 0 rather than just closing, and
                // onKeyDown does the same for the hardware back key.
                startActivity(new Intent(this, MainActivity.class).putExtra("type", 0));
                finish();
                break;
            case R.id.tv_all://全部
                initTopTextView();
                tvAll.setSelected(true);
                // Only the all tab fetches. The other tabs update the highlight and then return
                // early on a null cache, showing nothing new until the list arrives.
                if (allOrderList == null) {
                    loading();
                    presenter.getOrderList();
                } else {
                    showOrderList.clear();
                    showOrderList.addAll(allOrderList);
                    mAdapter.notifyDataSetChanged();
                    llEmpty.setVisibility(showOrderList.size() <= 0 ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.tv_dfk://待付款
                initTopTextView();
                tvDfk.setSelected(true);
                if (allOrderList == null) return;
                showOrderList.clear();
                for (MyOrderInfo bean : allOrderList) {
                    // Keeps only orders whose status is exactly "2". TextUtils.equals accepts a
                    // null status without throwing and counts it as no match.
                    if (TextUtils.equals(bean.getStatus(), "2")) {
                        showOrderList.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                llEmpty.setVisibility(showOrderList.size() <= 0 ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_yfk://已付款
                initTopTextView();
                tvYfk.setSelected(true);
                if (allOrderList == null) return;
                showOrderList.clear();
                for (MyOrderInfo bean : allOrderList) {
                    // Two statuses share this tab: with cached statuses 2, 3, 4 and 5, it shows
                    // the orders with 3 and 4, which is two rows.
                    if (TextUtils.equals(bean.getStatus(), "3") || TextUtils.equals(bean.getStatus(), "4")) {
                        showOrderList.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                llEmpty.setVisibility(showOrderList.size() <= 0 ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_ywc://已完成
                initTopTextView();
                tvYwc.setSelected(true);
                if (allOrderList == null) return;
                showOrderList.clear();
                for (MyOrderInfo bean : allOrderList) {
                    if (TextUtils.equals(bean.getStatus(), "5")) {
                        showOrderList.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                llEmpty.setVisibility(showOrderList.size() <= 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Clears the highlight on all four tabs so that only the tab selected next is marked.
     */
    private void initTopTextView() {
        tvAll.setSelected(false);
        tvDfk.setSelected(false);
        tvYfk.setSelected(false);
        tvYwc.setSelected(false);
    }

    @Override
    public void onOrderListSuccess(List<MyOrderInfo> allOrderList) {
        dismissLoad();
        // The layout manager and adapter are created here, so each fetched list gets a fresh
        // adapter. onStart has already emptied showOrderList, so addAll yields exactly the fetched
        // orders.
        this.allOrderList = allOrderList;
        showOrderList.addAll(this.allOrderList);

        llEmpty.setVisibility(showOrderList.size() > 0 ? View.GONE : View.VISIBLE);

        rvOrderData.setLayoutManager(new LinearLayoutManager(this));
        rvOrderData.setItemAnimator(new DefaultItemAnimator());  //设置默认动画
        mAdapter = new MyOrderAdapter(this, showOrderList);
        rvOrderData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyOrderInfo info = showOrderList.get(position);
                // Statuses 1 to 6 each choose a screen. Status 1 passes only the id as "oid",
                // while the others pass the whole order as "info". Statuses 5 and 6 both go to
                // OverOrderActivity, with type 1 and 2 respectively. Any other status does
                // nothing.
                switch (info.getStatus()) {
                    case "1":
                        startActivity(new Intent(MyOrderActivity.this, SubmitSuccessActivity.class).putExtra("oid", String.valueOf(info.getId())));
                        break;
                    case "2":
                        startActivity(new Intent(MyOrderActivity.this, UnPaidOrderActivity.class).putExtra("info", info));
                        break;
                    case "3":
                        startActivity(new Intent(MyOrderActivity.this, PreparerClasseActivity.class).putExtra("info", info));
                        break;
                    case "4":
                        startActivity(new Intent(MyOrderActivity.this, ClassDetailsActivity.class).putExtra("info", info));
                        break;
                    case "5":
                        startActivity(new Intent(MyOrderActivity.this, OverOrderActivity.class).putExtra("info", info).putExtra("type", 1));
                        break;
                    case "6":
                        startActivity(new Intent(MyOrderActivity.this, OverOrderActivity.class).putExtra("info", info).putExtra("type", 2));
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {
                // Stored before the dialog opens, because the deletion result comes back later
                // without the index.
                mPosition = position;
                MyOrderInfo info = showOrderList.get(position);
                showDeleteDialog(String.valueOf(info.getId()));
            }
        });
    }

    private void showDeleteDialog(String oid) {
        View view = View.inflate(this, R.layout.dialog_submit_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        TextView tvData = view.findViewById(R.id.tv_data);
        tvData.setText(R.string.qdqxddm);
        // Confirm closes the dialog and sends the delete request with the order id. Cancel only
        // closes it, leaving both lists unchanged.
        view.findViewById(R.id.commit).setOnClickListener((View v) -> {
            dialog.dismiss();
            loading();
            presenter.deleteOrder(oid);
        });
        view.findViewById(R.id.cancel).setOnClickListener((View v) -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onDeleteOrderSuccess() {
        dismissLoad();
        toastShort("删除成功");
        MyOrderInfo remove = showOrderList.remove(mPosition);
        // The same object is also removed from the cache by equality, so switching tabs afterwards
        // does not bring the deleted order back.
        allOrderList.remove(remove);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(showOrderList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);
        // On this exact message the stored login is also cleared through UserInfoHelper.
        if (TextUtils.equals(message, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the system does not close the activity itself; all other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", 0));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
