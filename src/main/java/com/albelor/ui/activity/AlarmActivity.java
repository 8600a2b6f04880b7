/*
 * A screen with only a title and a back icon: it loads its layout, sets the alarm title and closes
 * when back is pressed.
 */
package com.albelor.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;

/**
 * 报警: tells the user the alarm was sent with the location.
 */
public class AlarmActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.alarm);
    }

    /**
     * Takes no View, because back is the only bound click.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
