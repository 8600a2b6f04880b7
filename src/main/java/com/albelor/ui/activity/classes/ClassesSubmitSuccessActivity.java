/*
 * Shows a confirmation screen after a class order is submitted. The order id is read from the
 * "oid" extra before the views are set up. Once the views exist, the title is set and the back
 * arrow is hidden. Tapping the look button opens SubmitSuccessActivity with that id and type 0,
 * then closes this screen. The hardware back key is consumed, so back cannot leave this screen.
 */
package com.albelor.ui.activity.classes;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.ui.activity.mine.myorder.SubmitSuccessActivity;

public class ClassesSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    private String oid;

    @Override
    protected void logicBeforeInitView() {
        // If the extra is absent, oid is null and is forwarded unchanged when the look button is
        // tapped.
        oid = getIntent().getStringExtra("oid");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.submit_success);
        ivTopBack.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success2;
    }

    @OnClick(R.id.tv_look)
    public void onViewClicked() {
        startActivity(new Intent(this, SubmitSuccessActivity.class).putExtra("oid", oid).putExtra("type", 0));
        // Finishing removes this screen from the back stack, so returning from the next screen
        // does not land here again.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不响应返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
