/*
 * Displays the user's bound bank card from a MyWalletInfo in the "myWalletInfo" extra: the bank
 * icon via Glide, the bank name and the card's tail number. The replace button opens
 * ReplaceBankCardActivity with the same wallet data and type 0 under request code 100. When that
 * returns result 100 with an Intent, the views are redrawn from the PeplaceBankCardInfo it
 * carries. myWalletInfo itself is left unchanged, so only the screen shows the new card.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyWalletInfo;
import com.albelor.bean.PeplaceBankCardInfo;

public class BankCardActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;

    private MyWalletInfo myWalletInfo;

    @Override
    protected void logicBeforeInitView() {
        myWalletInfo = (MyWalletInfo) getIntent().getSerializableExtra("myWalletInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.bank_card);
        // Glide loads the icon asynchronously, and the request is tied to this activity's
        // lifecycle through with(this).
        Glide.with(this).load(myWalletInfo.getBank_card().getBank_icon()).into(ivImage);
        tvBankName.setText(myWalletInfo.getBank_card().getBank());
        tvBankCard.setText(myWalletInfo.getBank_card().getTail_num());
    }

    @OnClick({R.id.iv_top_back, R.id.tv_replace_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_replace_bank_card:
                startActivityForResult(new Intent(this, ReplaceBankCardActivity.class)
                        .putExtra("myWalletInfo", myWalletInfo)
                        .putExtra("type", 0), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100, and a null data Intent is skipped, leaving the previous card on
        // screen.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                PeplaceBankCardInfo peplaceBankCardInfo = (PeplaceBankCardInfo) data.getSerializableExtra("peplaceBankCardInfo");
                Glide.with(this).load(peplaceBankCardInfo.getBank_icon()).into(ivImage);
                tvBankName.setText(peplaceBankCardInfo.getBank());
                tvBankCard.setText(peplaceBankCardInfo.getTail_num());
            }
        }
    }
}
