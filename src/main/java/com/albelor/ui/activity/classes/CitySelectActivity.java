/*
 * Lists cities, or the areas of one city, and returns the user's pick to the caller as an activity
 * result with "name" and "code" extras. The intent extras are read before the views exist. After
 * the views exist, a loading indicator is shown and the presenter is asked for data. The presenter
 * answers through onSuccess or fail. With no "name" extra a city list is shown and a tap returns
 * result code 160. With a name, the areas of the matching city are shown and a tap returns result
 * code 150.
 */
package com.albelor.ui.activity.classes;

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
import com.albelor.adapter.AreaSelectAdapter;
import com.albelor.adapter.CitySelectAdapter;
import com.albelor.bean.CitySelectInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.CitySelectUi;
import com.albelor.presenter.CitySelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements CitySelectUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private CitySelectPresenter presenter;
    private String mName, mSelect;

    @Override
    protected void logicBeforeInitView() {
        presenter = new CitySelectPresenter(this);
        // mName chooses the mode: null or empty lists cities, any other value lists that city's
        // areas.
        mName = getIntent().getStringExtra("name");
        // The current selection is passed unchanged to whichever adapter is built, so it must
        // match the kind of list shown.
        mSelect = getIntent().getStringExtra("select");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("选择位置");
        loading();
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(List<CitySelectInfo> list) {
        dismissLoad();
        if (TextUtils.isEmpty(mName)) {
            // An empty list hides the recycler and shows the empty view instead; the adapter is
            // still attached.
            rvData.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            rvData.setLayoutManager(new LinearLayoutManager(this));
            rvData.setItemAnimator(new DefaultItemAnimator());
            CitySelectAdapter adapter = new CitySelectAdapter(list, mSelect);
            rvData.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                CitySelectInfo bean = list.get(position);
                // The result code tells the caller which kind of item came back. 160 means a city,
                // carrying its city name and code.
                setResult(160, new Intent().putExtra("name", bean.getCity()).putExtra("code", bean.getCode()));
                finish();
            });
        } else {
            List<CitySelectInfo.ArealistBean> area = new ArrayList<>();
            for (CitySelectInfo bean : list) {
                // Areas are gathered from every city whose name equals mName, so duplicate city
                // entries merge their areas. For example, one match with 4 areas gives 4 rows, and
                // no match gives an empty list and the empty view.
                if (TextUtils.equals(bean.getCity(), mName)) {
                    area.addAll(bean.getArealist());
                }
            }
            rvData.setVisibility(area.size() > 0 ? View.VISIBLE : View.GONE);
            llEmpty.setVisibility(area.size() > 0 ? View.GONE : View.VISIBLE);
            rvData.setLayoutManager(new LinearLayoutManager(this));
            rvData.setItemAnimator(new DefaultItemAnimator());
            AreaSelectAdapter adapter = new AreaSelectAdapter(area, mSelect);
            rvData.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                // The position indexes area, the same list given to the adapter, so rows and
                // results stay aligned.
                CitySelectInfo.ArealistBean bean = area.get(position);
                // Result code 150 marks an area pick, returning the area's name and code under the
                // same keys a city uses.
                setResult(150, new Intent().putExtra("name", bean.getArea_name()).putExtra("code", bean.getArea_code()));
                finish();
            });
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact server message logs the user out; every failure hides the loader and
        // shows the message.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
