/*
 * Collects a holder name, city, deposit bank and card number, plus a bank picked in a popup wheel.
 * It checks that none of them is missing and hands them to the presenter, whose onSuccess or fail
 * callback ends the loading view. The mode read from the intent sets the title and whether a
 * result is returned.
 */
package com.albelor.ui.activity.mine.mywallet;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.bean.Pickers;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.PickerScrollView;
import com.hongyu.zorelib.utils.WindowUtils;
import com.albelor.R;
import com.albelor.bean.MyWalletInfo;
import com.albelor.bean.PeplaceBankCardInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ReplaceBankCardUi;
import com.albelor.presenter.ReplaceBankCardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/更换银行卡: binds a card (extra "type" 1) or replaces the bound one (type 0, which hands the
 * new card back under "peplaceBankCardInfo" with result 100); the bank is picked from the
 * wallet's bank list (extra "myWalletInfo").
 */
public class ReplaceBankCardActivity extends BaseActivity implements ReplaceBankCardUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank_of_deposit)
    EditText etBankOfDeposit;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;

    private ReplaceBankCardPresenter presenter;
    private MyWalletInfo myWalletInfo;
    private int type;
    /**
     * The bank chosen in the wheel; it stays null until the popup is first opened, and while null
     * it blocks submit.
     */
    private Pickers mBank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_bank_card;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ReplaceBankCardPresenter(this);
        myWalletInfo = (MyWalletInfo) getIntent().getSerializableExtra("myWalletInfo");
        // With no "type" extra the screen runs in add mode (1); only 0 selects replace.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(type == 0 ? R.string.replace_bank_card : R.string.add_bank_card);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_bank, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_bank:
                showBankPopwindow();
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString();
                String city = etCity.getText().toString();
                String bankOfDeposit = etBankOfDeposit.getText().toString();
                String cardNum = etBankCardNum.getText().toString();
                // All four text fields must be non-empty and a bank chosen. Only isEmpty is
                // checked, so text made only of spaces counts as filled.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(city) || mBank == null
                        || TextUtils.isEmpty(bankOfDeposit) || TextUtils.isEmpty(cardNum)) {
                    toastShort("请填写完整的银行卡信息");
                    return;
                }
                loading();
                // The bank is sent by its id string (getShowId, taken from BankBean.getId when the
                // wheel list is built), not by its shown name.
                presenter.replaceBankCard(name, city, mBank.getShowId(), bankOfDeposit, cardNum);
                break;
        }
    }

    /** The wallet's banks in a wheel; the first counts as chosen until another is. */
    private void showBankPopwindow() {
        List<Pickers> list = new ArrayList<>();
        // Needs the "myWalletInfo" extra and at least one bank, because the first entry is taken
        // below when nothing has been chosen yet.
        for (MyWalletInfo.BankBean bank : myWalletInfo.getBank()) {
            list.add(new Pickers(bank.getBank_name(), String.valueOf(bank.getId())));
        }
        View bankView = LayoutInflater.from(this).inflate(R.layout.bank_select_laout, null);
        PopupWindow popupWindow = new PopupWindow(bankView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is dimmed to half alpha while the popup shows; the dismiss listener sets it
        // back to full.
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        // A background drawable together with focus lets a back press or an outside tap close the
        // popup, and that also goes through the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(llBoss, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(this, 1f));
        PickerScrollView pickerView = bankView.findViewById(R.id.picker_sv);
        pickerView.setData(list);
        // On first open the first bank is chosen at once, so submit is accepted even if the wheel
        // is never moved. Later opens reselect the current bank by its shown name.
        if (mBank == null) {
            mBank = list.get(0);
            pickerView.setSelected(0);
        } else {
            pickerView.setSelected(mBank.getShowConetnt());
        }
        // mBank follows the wheel as it moves; tv_over closes the popup and copies the chosen name
        // into tvBank.
        pickerView.setOnSelectListener(pickers -> mBank = pickers);
        bankView.findViewById(R.id.tv_over).setOnClickListener(v -> {
            popupWindow.dismiss();
            tvBank.setText(mBank.getShowConetnt());
        });
    }

    @Override
    public void onSuccess(PeplaceBankCardInfo peplaceBankCardInfo) {
        dismissLoad();
        toastShort("银行卡保存成功");
        // Only replace mode hands the saved card back, with result code 100; add mode just
        // finishes.
        if (type == 0) {
            setResult(100, new Intent().putExtra("peplaceBankCardInfo", peplaceBankCardInfo));
        }
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // For this exact server message the session is also ended; any other failure only shows
        // the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
