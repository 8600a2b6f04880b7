/*
 * Shows one wallet detail record, read once from the intent, in five text views; the only action
 * is going back.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyWalletInfo;

/**
 * 明细详情: one detail of the wallet (extra "detailInfo").
 */
public class PriceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MyWalletInfo.WalletDetailBean detailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void logicBeforeInitView() {
        // Read here so that logicAfterInitView can fill the views; the caller must put a
        // MyWalletInfo.WalletDetailBean under this key.
        detailInfo = (MyWalletInfo.WalletDetailBean) getIntent().getSerializableExtra("detailInfo");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.price_detail);
        tvType.setText(detailInfo.getDetail_type_text());
        // String.valueOf gives the amount its plain text form, whatever its numeric type.
        tvAmount.setText(String.valueOf(detailInfo.getDetail_amount()));
        tvTime.setText(detailInfo.getCreated_at());
        tvOrder.setText(detailInfo.getTransaction_order());
        tvContent.setText(detailInfo.getDetail_content());
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
