/*
 * Checks the teacher's wallet: the balance and the paged income list, binding a card on a first
 * withdrawal, and replacing the card before withdrawing. wallet() signs in and opens the wallet
 * from the mine tab, and fillCard completes the card form, taking the bank from a popup, then
 * waits for the form to close. Results are read from the server store's users, bank_cards and
 * wallet_detail tables.
 */
package com.albelor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.mywallet.BankCardActivity;
import com.albelor.ui.activity.mine.mywallet.MyWalletActivity;
import com.albelor.ui.activity.mine.mywallet.PriceDetailActivity;
import com.albelor.ui.activity.mine.mywallet.ReplaceBankCardActivity;
import com.albelor.ui.activity.mine.mywallet.WithdrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {

    private static MyWalletActivity wallet() {
        signIn();
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_my_wallet));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        // The balance text arrives after the screen opens, so tests wait for it to be non-empty
        // before reading it.
        waitFor(() -> text(wallet, R.id.tv_money).length() > 0);
        return wallet;
    }

    private static void fillCard(ReplaceBankCardActivity card, String number) {
        type(card, R.id.et_name, "李明");
        type(card, R.id.et_city, "北京");
        // The bank is picked by confirming the popup without moving its choice, which the asserts
        // later show as the bank stored for the card.
        click(card.findViewById(R.id.tv_bank));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_over));
        type(card, R.id.et_bank_of_deposit, "王府井支行");
        type(card, R.id.et_bank_card_num, number);
        click(card.findViewById(R.id.tv_submit));
        // Waiting for the form to finish lets callers read the stored card and the form's result
        // code afterwards.
        waitFor(card::isFinishing);
    }

    @Test
    public void theWalletShowsTheBalanceAndDetailsUntilTheLastPage() {
        MyWalletActivity wallet = wallet();
        // The seeded balance of 300 is shown as "¥300.0", with one income row.
        assertEquals("¥300.0", text(wallet, R.id.tv_money));
        RecyclerView details = wallet.findViewById(R.id.rv_wallet_data);
        assertEquals(1, details.getAdapter().getItemCount());
        click(row(details, 0));
        assertEquals("课程收入", text(next(wallet, PriceDetailActivity.class), R.id.tv_type));

        // A short scroll, stopped and followed by one second of looper time, lets the list ask for
        // its next page; the no-more-data toast comes and the count stays at 1.
        details.smoothScrollBy(0, 100);
        details.stopScroll();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, details.getAdapter().getItemCount());
    }

    @Test
    public void withNoCardWithdrawingBindsOneFirst() {
        MyWalletActivity wallet = wallet();
        click(wallet.findViewById(R.id.tv_tixian));
        ReplaceBankCardActivity card = next(wallet, ReplaceBankCardActivity.class);
        // With no bound card, withdrawing opens the card form titled as adding a card.
        assertEquals("添加银行卡", text(card, R.id.tv_top_title));
        fillCard(card, "6222020200001234");
        assertEquals("中国工商银行", server.store.find("bank_cards", "uid", "1001").get("bank").getAsString());

        // After the card is bound, the wallet is shown again and reloads its rows before
        // withdrawing now opens WithdrawActivity.
        comeBackTo(wallet);
        RecyclerView details = wallet.findViewById(R.id.rv_wallet_data);
        waitFor(() -> details.getAdapter().getItemCount() == 1);
        click(wallet.findViewById(R.id.tv_tixian));
        next(wallet, WithdrawActivity.class);
    }

    @Test
    public void withdrawToTheCardReplacedFromIt() throws Exception {
        // A card is bound directly through a server move, so the withdraw screen shows the last
        // four digits, 5678 of 6217000000005678.
        serverMove(TEACHER_PHONE, "bank-card", "name", "李明", "city", "北京", "bank_id", "2",
                "bank_of_deposit", "朝阳支行", "bank_card_num", "6217000000005678");
        MyWalletActivity wallet = wallet();
        click(wallet.findViewById(R.id.tv_tixian));
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        waitFor(() -> "5678".equals(text(withdraw, R.id.tv_bank_card)));

        click(withdraw.findViewById(R.id.ll_bank_card));
        BankCardActivity bankCard = next(withdraw, BankCardActivity.class);
        click(bankCard.findViewById(R.id.tv_replace_bank_card));
        ReplaceBankCardActivity replace = next(bankCard, ReplaceBankCardActivity.class);
        fillCard(replace, "6222020200004321");
        // The replace form finishes with result code 100, which is delivered to the bank-card
        // screen by hand, and that screen then shows 4321.
        assertEquals(100, shadowOf(replace).getResultCode());
        shadowOf(bankCard).receiveResult(shadowOf(bankCard).getNextStartedActivityForResult().intent, 100,
                shadowOf(replace).getResultIntent());
        assertEquals("4321", text(bankCard, R.id.tv_bank_card));

        type(withdraw, R.id.et_amount, "100");
        click(withdraw.findViewById(R.id.tv_submit));
        waitFor(withdraw::isFinishing);
        // Withdrawing 100 lowers the balance from 300 to 200, and the second detail row names the
        // replaced card's bank and last four digits, so the withdrawal used the card changed on
        // the other screen.
        assertEquals(200.0, server.store.find("users", "uid", "1001").get("balance").getAsDouble(), 0.001);
        assertEquals("提现到中国工商银行(4321)", server.store.table("wallet_detail").get(1).get("detail_content").getAsString());
    }
}
