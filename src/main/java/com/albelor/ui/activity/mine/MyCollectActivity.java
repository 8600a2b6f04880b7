/*
 * Lists the user's collected courses from MyCollectPresenter, opens a course's details on row tap,
 * and deletes a collection after a confirm dialog. mPosition carries the row index from the
 * adapter's delete callback, through the dialog, to onDeleteSuccess, which removes that row
 * locally once the server confirms. The empty-state layout is shown whenever the list has no
 * items, both after loading and after each delete.
 */
package com.albelor.ui.activity.mine;

import android.app.AlertDialog;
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
import com.albelor.adapter.MyCollectAdapter;
import com.albelor.bean.MyCollectInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MyCollectUi;
import com.albelor.presenter.MyCollectPresenter;
import com.albelor.ui.activity.classes.ClassesDetailsActivity;

import java.util.List;

public class MyCollectActivity extends BaseActivity implements MyCollectUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Set on each load; onClick and the delete dialog index into it by adapter position.
     */
    private List<MyCollectInfo> myCollectInfos;
    private MyCollectPresenter presenter;
    private MyCollectAdapter mAdapter;
    /**
     * Row index chosen for deletion; read when the dialog is confirmed and again when the delete
     * succeeds.
     */
    private int mPosition;


    @Override
    protected void logicBeforeInitView() {
        presenter = new MyCollectPresenter(this);

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("我的收藏");
        // The loading indicator stays until onCollectSuccess or fail dismisses it.
        loading();
        presenter.getCollectionData();
    }
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCollectSuccess(List<MyCollectInfo> data) {
        dismissLoad();
        myCollectInfos = data;
        // The empty-state view is visible only for a zero-size list: 0 items shows it, and 3 items
        // hide it.
        llEmpty.setVisibility(myCollectInfos.size()>0 ? View.GONE : View.VISIBLE);
        // Layout manager, animator and adapter are all set here, on each successful load, rather
        // than at view setup.
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        rvCollect.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyCollectAdapter(this, myCollectInfos);
        rvCollect.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyCollectAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(MyCollectActivity.this, ClassesDetailsActivity.class)
                        .putExtra("course_id", String.valueOf(myCollectInfos.get(position).getCourse_id()));
                startActivity(intent);
            }

            @Override
            public void onDelete(int position) {
                mPosition = position;
                showDeleteDialog();
            }
        });
    }

    private void showDeleteDialog() {
        // A new dialog is built on each delete tap; its confirm button sends the id of the row at
        // mPosition.
        View view = View.inflate(this, R.layout.delete_collect_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.commit).setOnClickListener(v->{
            dialog.dismiss();
            loading();
            presenter.deleteCollection(String.valueOf(myCollectInfos.get(mPosition).getId()));
        });
        view.findViewById(R.id.cancel).setOnClickListener(v->dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onDeleteSuccess() {
        dismissLoad();
        // Removes the row saved in mPosition, so the list must not change between confirming and
        // this callback.
        myCollectInfos.remove(mPosition);
        // Redraws the whole list after removal, then rechecks the empty state.
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(myCollectInfos.size()>0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);

        // Logout happens only when the message matches the session-elsewhere text exactly; other
        // failures only show the toast.
        if (TextUtils.equals(message, "账号已在其他设备登录")){
            UserInfoHelper.loginOut(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }
}
