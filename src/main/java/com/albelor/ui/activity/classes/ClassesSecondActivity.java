/*
 * Lists the subclasses of one classification. The classification's name and id arrive as intent
 * extras, and the id is sent to ClassesSecondPresenter while a loading indicator shows. onSuccess
 * puts the returned list into a three-column grid or reveals the empty view. Tapping an item opens
 * ClassesThreeActivity with that subclass's id and name. On failure the message is toasted, and
 * one specific message also logs the user out.
 */
package com.albelor.ui.activity.classes;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.adapter.ClassesSecondAdapter;
import com.albelor.bean.ClassesSecondInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesSecondUi;
import com.albelor.presenter.ClassesSecondPresenter;

import java.util.List;

/**
 * 二级分类: the subclasses of the classification of the extra "classification_id" (titled by
 * "classification_name"); a subclass opens its course list.
 */
public class ClassesSecondActivity extends BaseActivity implements ClassesSecondUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ClassesSecondPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_second;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesSecondPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // getStringExtra returns null when an extra is missing, and that value goes to setText and
        // to the presenter unchanged.
        tvTopTitle.setText(getIntent().getStringExtra("classification_name"));
        loading();
        presenter.getClassesSecondData(getIntent().getStringExtra("classification_id"));
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(List<ClassesSecondInfo> list) {
        dismissLoad();
        // An empty list shows llEmpty; the grid and adapter are still set up, with no items.
        llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // A new layout manager and adapter are made on each success, replacing any earlier ones.
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
        ClassesSecondAdapter adapter = new ClassesSecondAdapter(this, list);
        rvData.setAdapter(adapter);
        // The listener reads from the same list the adapter was given, so positions line up. Both
        // id and name pass through String.valueOf, which turns a null name into the text "null".
        adapter.setOnItemClickListener(position -> startActivity(new Intent(this, ClassesThreeActivity.class)
                .putExtra("subclass_id", String.valueOf(list.get(position).getId()))
                .putExtra("subclass_name", String.valueOf(list.get(position).getSub_name()))));
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact message, about the account being logged in on another device, triggers
        // loginOut; any other failure just shows the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
