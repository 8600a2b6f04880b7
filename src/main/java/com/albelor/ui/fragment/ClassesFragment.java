/*
 * A two-pane category browser. A left list holds the top-level categories, headed by a fixed
 * recommended entry, and a three-column grid shows the subcategories of the selected one. The
 * selected id comes from the constructor or from showData. Every fetch goes through
 * ClassesFragmentPresenter, whose onSuccess rebuilds both lists and picks the grid content for
 * that id. Picking a left entry swaps the grid, and tapping a grid cell opens ClassesThreeActivity
 * with the subclass id and name as string extras. A failure shows a toast, and one specific
 * message logs the user out.
 */
package com.albelor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.albelor.R;
import com.albelor.adapter.ClassesFragmentTypeAdapter;
import com.albelor.adapter.ClassesSecondAdapter;
import com.albelor.bean.ClassesFragmentInfo;
import com.albelor.bean.ClassesSecondInfo;
import com.albelor.bean.ClassesTypeInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesFicationUi;
import com.albelor.presenter.ClassesFragmentPresenter;
import com.albelor.ui.activity.classes.ClassesThreeActivity;

import java.util.ArrayList;
import java.util.List;

//fragment对应的类注意要加上注解  @SuppressLint(“ValidFragment”)

@SuppressLint("ValidFragment")
public class ClassesFragment extends BaseFragment implements ClassesFicationUi{

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_classe_list)
    RecyclerView rv_classe_list;
    /**
     * Id of the category to preselect; 0 selects the recommended entry.
     */
    private int mClassification_id;
    private ClassesFragmentInfo mInfo;
    private ClassesFragmentPresenter presenter;


    /**
     * The id is taken through a non-default constructor, which is why the ValidFragment lint check
     * is suppressed on this class.
     */
    public ClassesFragment(int positionNum) {
        mClassification_id = positionNum;
    }

    @Override
    protected void logicBeforInitView() {
        presenter = new ClassesFragmentPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_classes, null);
    }

    @Override
    protected void logicAfterInitView() {
        UserInfo userInfo = UserInfoHelper.getUser(getActivity());
        loading();
        presenter.getClassesData(userInfo.getUid(), userInfo.getToken());
    }

    /**
     * The new id only takes effect in onSuccess, so the old selection stays on screen until the
     * data arrives.
     */
    public void showData(int positionNum) {
        mClassification_id = positionNum;
        UserInfo userInfo = UserInfoHelper.getUser(getActivity());
        loading();
        presenter.getClassesData(userInfo.getUid(), userInfo.getToken());
    }

    @Override
    public void onSuccess(ClassesFragmentInfo info) {
        dismissLoad();
        mInfo = info;
        // Stays true unless a category with the selected id is found below; if it stays true, the
        // recommended list fills the grid.
        boolean isRecommend = true;
        List<ClassesTypeInfo> typeList = new ArrayList<>();
        // The recommended entry, with id 0, is always at index 0, so left-list position p above 0
        // maps to classification index p - 1. For example, position 3 shows the subclasses of
        // classification 2.
        typeList.add(new ClassesTypeInfo(0, "推荐", (mClassification_id == 0) ? true : false));
        for (ClassesFragmentInfo.ClassificationBean bean : mInfo.getClassification()) {
            typeList.add(new ClassesTypeInfo(bean.getId(), bean.getParent_name(), (bean.getId() == mClassification_id) ? true : false));
        }
        rv_classe_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_classe_list.setItemAnimator(new DefaultItemAnimator());
        ClassesFragmentTypeAdapter adapter = new ClassesFragmentTypeAdapter(getActivity(), typeList);
        rv_classe_list.setAdapter(adapter);
        // Every entry is deselected, then the tapped one is marked and the list redrawn, so
        // exactly one entry is highlighted.
        adapter.setOnItemClickListener(position -> {
            for (ClassesTypeInfo modelProfile : typeList) {
                modelProfile.setSelect(false);
            }
            typeList.get(position).setSelect(true);
            adapter.notifyDataSetChanged();

            if (position == 0) {
                setSecondData(mInfo.getRecommend());
            } else setSecondData(info.getClassification().get(position - 1).getSubclass());

        });


        // Each matching category calls setSecondData, so if several share the id, the last one's
        // subclasses are shown.
        for (ClassesFragmentInfo.ClassificationBean bean : mInfo.getClassification()) {
            if (bean.getId() == mClassification_id) {
                setSecondData(bean.getSubclass());
                isRecommend = false;
            }
        }
        if (isRecommend) {
            setSecondData(info.getRecommend());

        }
    }

    private void setSecondData(List<ClassesSecondInfo> list) {
        // The empty-state layout shows only for an empty list. A new 3-column grid manager and a
        // new adapter are set on every call, replacing the previous grid.
        llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        rvData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvData.setItemAnimator(new DefaultItemAnimator());
        ClassesSecondAdapter adapter = new ClassesSecondAdapter(getActivity(), list);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The subclass id is converted with String.valueOf, so the next screen receives it as
            // a string extra, not an int.
            startActivity(new Intent(getActivity(), ClassesThreeActivity.class)
                    .putExtra("subclass_id", String.valueOf(list.get(position).getId()))
                    .putExtra("subclass_name", String.valueOf(list.get(position).getSub_name()))
            );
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
