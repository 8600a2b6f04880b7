/*
 * Shows an image fetched for one order and lets the user refresh it or try to start the class. The
 * order arrives in the "info" extra. Its id, as a string, goes to the presenter for both the image
 * request and the order-detail request. The presenter answers through onSuccess,
 * onOrderInfoSuccess or fail. Each request is preceded by loading(), and each callback calls
 * dismissLoad().
 */
package com.albelor.ui.activity.mine.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.GoToClassCodeUi;
import com.albelor.presenter.GoToClassCodePresenter;

public class GoToClassCodeActivity extends BaseActivity implements GoToClassCodeUi {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    private GoToClassCodePresenter presenter;
    private MyOrderInfo myOrderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_to_class_code;
    }

    @Override
    protected void logicBeforeInitView() {
        // Read before the views are set up, since logicAfterInitView and every click use its id.
        // The presenter is created here for the same reason.
        myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
        presenter = new GoToClassCodePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.go_to_class);
        loading();
        presenter.getData(String.valueOf(myOrderInfo.getId()));
    }

    @OnClick({R.id.iv_top_back, R.id.rl_refresh, R.id.rl_start_classes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_refresh:
                loading();
                presenter.getData(String.valueOf(myOrderInfo.getId()));
                break;
            case R.id.rl_start_classes:
                loading();
                presenter.getOrderDetail(String.valueOf(myOrderInfo.getId()));
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        dismissLoad();
        // Glide fetches the URL asynchronously and sets the result on ivImage once it has loaded.
        Glide.with(this).load(url).into(ivImage);
    }

    @Override
    public void onOrderInfoSuccess(MyOrderInfo info) {
        dismissLoad();
        // Only status "4" moves on: the order is handed to ClassDetailsActivity and this screen
        // closes, so pressing back from there does not return here.
        if (TextUtils.equals(info.getStatus(), "4")) {
            startActivity(new Intent(this, ClassDetailsActivity.class).putExtra("info", info));
            finish();
        } else {//课未开始
            toastShort("课程未开始");
        }
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);
        // On this exact message the stored login is also cleared through UserInfoHelper, after the
        // toast.
        if (TextUtils.equals(message, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
