/*
 * Shows the registration agreement. After the views are bound it sets the title and loads HTML
 * from a string resource into the WebView, and the back icon finishes the activity.
 */
package com.albelor.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;

/**
 * 用户注册协议, shown in a WebView; the back icon closes the screen.
 */
public class UserRegistDealActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_regist_deal;
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.regist_deal);
        // The markup comes from the string resource regist_deal_html, so it is resolved like any
        // other string. With a null base URL the WebView treats the page as about:blank.
        webview.loadDataWithBaseURL(null, getString(R.string.regist_deal_html), "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
