/*
 * Shows a fixed title and loads a remote about page into a WebView; the back icon finishes the
 * activity.
 */
package com.albelor.ui.activity.mine;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("关于我们");
        WebSettings settings = webview.getSettings();
        // Single-column layout together with overview mode makes the page fit the screen width
        // instead of rendering at a wide desktop width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webview.loadUrl("http://app.example/about.html");
    }

    /**
     * Takes no View argument, so the binding calls it without passing the clicked view.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
