/*
 * Loads the wallet balance and the bound card, checks a typed amount against that balance, and
 * sends a withdrawal to the card through WithdrawPresenter. Results come back through the
 * WithdrawUi callbacks. onMyWalletData fills the screen and caches the wallet. Both the card row
 * and the submit button depend on that cache, so neither does anything until a load has succeeded.
 * Each request opens a loading indicator, and the matching callback or fail closes it.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyWalletInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.WithdrawUi;
import com.albelor.presenter.WithdrawPresenter;

/**
 * 提现: the balance and the bound card (which opens the card screen), and an amount withdrawn to
 * the card.
 */
public class WithdrawActivity extends BaseActivity implements WithdrawUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_amount)
    EditText etAmount;

    /**
     * Created in logicBeforeInitView, so it already exists when onStart sends the first request.
     */
    private WithdrawPresenter presenter;
    /**
     * Null until onMyWalletData first runs. The card-row and submit clicks return early while it
     * is null.
     */
    private MyWalletInfo myWalletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new WithdrawPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.withdraw);
    }

    /** Loaded on every return, so a card replaced meanwhile shows. */
    @Override
    protected void onStart() {
        super.onStart();
        loading();
        // Sends the argument 1 as is. The answer arrives in onMyWalletData, or in fail, which
        // dismisses the loading indicator.
        presenter.getMyWalletData(1);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_bank_card, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_bank_card:
                if (myWalletInfo != null) {
                    // Hands the cached wallet to the card screen as an extra, so that screen
                    // starts from the same data this one shows.
                    startActivity(new Intent(this, BankCardActivity.class).putExtra("myWalletInfo", myWalletInfo));
                }
                break;
            case R.id.tv_submit:
                String amount = etAmount.getText().toString();
                if (myWalletInfo == null) {
                    return;
                }
                // Refuses an empty or non-positive amount. For example, "0" parses to 0.0 and
                // stops here with a prompt.
                if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
                    toastShort("请输入提现金额");
                    return;
                }
                // Compares against the cached balance. For example, 150 against an account of 100
                // is refused before any request is made.
                if (Double.parseDouble(amount) > myWalletInfo.getAccount()) {
                    toastShort("余额不足");
                    return;
                }
                loading();
                // Sends the amount as the typed text, not the parsed number, together with the
                // bound card's id as a string.
                presenter.withdraw(amount, String.valueOf(myWalletInfo.getBank_card().getId()));
                break;
        }
    }

    @Override
    public void onMyWalletData(MyWalletInfo myWalletInfo) {
        dismissLoad();
        this.myWalletInfo = myWalletInfo;
        // Formats the balance into the price string resource.
        tvMoney.setText(getString(R.string.price, String.valueOf(myWalletInfo.getAccount())));
        Glide.with(this).load(myWalletInfo.getBank_card().getBank_icon()).into(ivImage);
        tvBankName.setText(myWalletInfo.getBank_card().getBank());
        tvBankCard.setText(myWalletInfo.getBank_card().getTail_num());
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("提现申请已提交");
        // Closes the screen after a successful request. A later visit reloads the balance in
        // onStart.
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // When the message says the account is signed in on another device, the local session is
        // also ended.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
