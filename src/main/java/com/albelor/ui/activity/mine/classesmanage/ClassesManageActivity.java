/*
 * Drives a two-tab list screen over one RecyclerView. The courses tab swaps in a fresh course
 * adapter on every load, while the orders tab pages through orders and appends them into a single
 * list that its adapter reads. Clicks, scrolling to the bottom, child-screen results and presenter
 * callbacks all feed back into the same reload calls. The tabs' selected state decides whether
 * scrolling may fetch more.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.adapter.ClassesManageCourseAdapter;
import com.albelor.adapter.ClassesManageOrderAdapter;
import com.albelor.bean.ClassesManageAllClassesInfo;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesManageUi;
import com.albelor.presenter.ClassesManagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程管理: the teacher's courses (shelf switch, delete, and the add button) and, on the second
 * tab, the orders of them a page at a time, each opened by its status; a screen that changes an
 * order returns 999, and the orders reload; a course added returns 1111, and the courses reload.
 */
public class ClassesManageActivity extends BaseActivity implements ClassesManageUi {
    /**
     * Request codes for child screens; onActivityResult also requires the child to return this
     * same number as its result code.
     */
    static final int ORDER_REQUEST = 999;
    static final int ADD_REQUEST = 1111;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_all_classes)
    TextView tvAllClasses;
    @BindView(R.id.tv_classes_order)
    TextView tvClassesOrder;
    @BindView(R.id.rv_list_data)
    RecyclerView rvListData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in logicBeforeInitView, before logicAfterInitView uses it for the first load.
     */
    private ClassesManagePresenter presenter;
    /**
     * Both lists are final and only cleared and refilled, because the adapters are built over
     * these same list objects and see later changes after notifyDataSetChanged.
     */
    private final List<ClassesManageAllClassesInfo> classesList = new ArrayList<>();
    private final List<ClassesManageOrderInfo> orderList = new ArrayList<>();
    /**
     * page is the next order page to request; isMore says whether reaching the bottom may request
     * it, and it is false while a request is in flight.
     */
    private int page = 1;
    private boolean isMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_manage;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesManagePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_manage);
        ivTopRight.setImageResource(R.mipmap.icon_add);
        rvListData.setLayoutManager(new LinearLayoutManager(this));
        // Only a scroll-state change triggers paging, and only on the orders tab, at the bottom
        // (canScrollVertically(1) false), with isMore set. isMore is cleared first, so another
        // state change before the reply cannot ask for the same page twice.
        rvListData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (tvClassesOrder.isSelected() && !recyclerView.canScrollVertically(1) && isMore) {
                    isMore = false;
                    loading();
                    presenter.getClassesOrder(page);
                }
            }
        });
        // Performs the courses-tab click, so the screen opens on that tab and loads it.
        onViewClicked(tvAllClasses);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right, R.id.tv_all_classes, R.id.tv_classes_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right:
                startActivityForResult(new Intent(this, AddClassesActivity.class), ADD_REQUEST);
                break;
            case R.id.tv_all_classes:
                // The selected state doubles as tab state: the scroll listener reads
                // tvClassesOrder.isSelected() to decide whether paging is allowed.
                tvAllClasses.setSelected(true);
                tvClassesOrder.setSelected(false);
                loading();
                presenter.getAllClasses();
                break;
            case R.id.tv_classes_order:
                tvAllClasses.setSelected(false);
                tvClassesOrder.setSelected(true);
                loadOrders();
                break;
        }
    }

    private void loadOrders() {
        page = 1;
        // No next page and no stale row until the first page is back.
        isMore = false;
        orderList.clear();
        // An existing adapter may still be reading orderList, so it is notified after the clear to
        // drop its rows; on first entry there is no adapter yet.
        if (rvListData.getAdapter() != null) rvListData.getAdapter().notifyDataSetChanged();
        loading();
        presenter.getClassesOrder(page);
    }

    @Override
    public void onAllClassesSuccess(List<ClassesManageAllClassesInfo> list) {
        dismissLoad();
        classesList.clear();
        classesList.addAll(list);
        llEmpty.setVisibility(classesList.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every reload rather than updating the old one, which also
        // replaces whatever order adapter the list had.
        ClassesManageCourseAdapter adapter = new ClassesManageCourseAdapter(this, classesList);
        rvListData.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassesManageCourseAdapter.OnItemClickListener() {
            @Override
            public void onShelf(int position) {
                loading();
                // Unlike delete, this asks for no confirmation. The loading view started here
                // stays up through upDownClassesSuccess's reload until onAllClassesSuccess
                // dismisses it.
                presenter.upDownClasses(String.valueOf(classesList.get(position).getId()));
            }

            @Override
            public void onDelete(int position) {
                View dialogView = View.inflate(ClassesManageActivity.this, R.layout.dialog_submit_layout, null);
                AlertDialog dialog = new AlertDialog.Builder(ClassesManageActivity.this).setView(dialogView).create();
                ((TextView) dialogView.findViewById(R.id.tv_data)).setText(R.string.delete_classes);
                // The dialog is dismissed before the request, so its commit button is gone before
                // the delete is sent.
                dialogView.findViewById(R.id.commit).setOnClickListener(v -> {
                    dialog.dismiss();
                    loading();
                    presenter.deleteClasses(String.valueOf(classesList.get(position).getId()));
                });
                dialogView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        });
    }

    @Override
    public void onClassesOrderSuccess(List<ClassesManageOrderInfo> list) {
        dismissLoad();
        // On page 1 a new adapter is attached over orderList; later pages reuse it, so the addAll
        // and notify below serve both cases.
        if (page == 1) {
            ClassesManageOrderAdapter adapter = new ClassesManageOrderAdapter(this, orderList);
            rvListData.setAdapter(adapter);
            adapter.setOnItemClickListener(new ClassesManageOrderAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    openOrder(orderList.get(position));
                }

                @Override
                public void onLongClick(int position) {
                }
            });
        }
        orderList.addAll(list);
        rvListData.getAdapter().notifyDataSetChanged();
        llEmpty.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: page 1 returns 10 rows, so isMore becomes true and page becomes 2. An empty
        // page 2 then finds earlier rows, clears isMore, shows the toast and leaves page at 2. An
        // empty first page has no earlier rows, so it only shows llEmpty.
        if (list.isEmpty() && !orderList.isEmpty()) {
            isMore = false;
            toastShort("没有更多数据了");
        } else {
            isMore = true;
            page++;
        }
    }

    /** 1 a request to confirm, 3 paid (scan to start), 4 in class, 5 finished, 6 expired. */
    private void openOrder(ClassesManageOrderInfo info) {
        Intent intent;
        switch (info.getStatus()) {
            case "1":
                intent = new Intent(this, ClassesUnPaidOrderActivity.class);
                break;
            case "3":
                intent = new Intent(this, ClassesPaidOrderActivity.class);
                break;
            case "4":
                intent = new Intent(this, ClassesOrderDetailsActivity.class);
                break;
            case "5":
                // Finished and expired orders share one screen; the "type" extra (1 or 2) tells it
                // which case it is showing.
                intent = new Intent(this, ClassesOverOrderDetailsActivity.class).putExtra("type", 1);
                break;
            case "6":
                intent = new Intent(this, ClassesOverOrderDetailsActivity.class).putExtra("type", 2);
                break;
            default:
                // Any status not listed, such as "2", opens nothing and only shows this toast.
                toastShort("等待学员付款");
                return;
        }
        startActivityForResult(intent.putExtra("orderInfo", info), ORDER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent; any other result, such as RESULT_CANCELED from a back
        // press, leaves the lists as they are.
        if (requestCode == ORDER_REQUEST && resultCode == 999) {
            loadOrders();
        }
        if (requestCode == ADD_REQUEST && resultCode == 1111) {
            // Reuses the tab click, which also reselects the courses tab if the orders tab was
            // showing.
            onViewClicked(tvAllClasses);
        }
    }

    @Override
    public void upDownClassesSuccess() {
        // Reloads without calling loading; the loading view shown by onShelf is still up.
        presenter.getAllClasses();
    }

    @Override
    public void onDeleteSuccess() {
        toastShort("删除成功");
        // The loading view started by the delete dialog's commit is dismissed by the reload's
        // success.
        presenter.getAllClasses();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // For this exact server message the session is also ended through UserInfoHelper.loginOut;
        // any other failure only shows the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
