/*
 * Tests BalanceActivity in its two modes, chosen by the "type" extra: "YJGL" for the deposit
 * screen and "WDQB" for the wallet screen. Screens it starts are built by hand from the captured
 * intents, and their results are fed back with receiveResult. The test backend's state checks the
 * outcome: deposit, pledge flag and account balance. A fresh user starts with a balance of 5000
 * and owes a deposit of 1000.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitDialog;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tapUntil;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet (我的钱包) and deposit (押金) screen: balance and its links; deposit status, paying the shortfall through the cashier, refund. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void depositIsPaidFromBalanceThenRefunded() {
        Auth auth = Backend.signIn();
        BalanceActivity screen = open("YJGL");
        // On the deposit screen a user without a deposit is asked at once to pay 1000.
        Dialog ask = awaitDialog(null);
        assertTrue(texts(ask).contains("您还需缴纳押金1000.0"));
        click(ask, "交押金");

        // Paying goes through the cashier, started for a result.
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PayMoneyActivity.class.getName(), pay.intent.getComponent().getClassName());
        PayMoneyActivity cashier = Robolectric.buildActivity(PayMoneyActivity.class, pay.intent).setup().get();
        assertEquals("¥1000.00", text(cashier, R.id.tv_pay_allMoney));
        tap(cashier, R.id.tv_order_pay);
        Backend.await(cashier::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        PledgeBean pledge = Backend.service(BankService.class).checkCash(auth.getId()).blockingFirst().getData();
        assertEquals(1000.0, pledge.getUser_pledge_money(), 0.001);
        assertEquals(1, pledge.getIs_cash_pledge());
        // The deposit is taken from the balance: 5000 − 1000 = 4000.
        assertEquals(4000.0, balanceOf(auth), 0.001);

        // Back on the deposit screen the status is fetched again; refund asks, then returns the deposit to the balance.
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
        // Until that fetch arrives, tapping refund does nothing, as the next test shows. So the
        // test taps until a dialog other than the payment prompt appears.
        tapUntil(screen, R.id.tv_pledge, () -> ShadowDialog.getLatestDialog() != ask);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("您确定退还押金吗"));
        click(confirm, "确定");
        Backend.await(screen::isFinishing);
        assertEquals("押金已退还至余额", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, Backend.service(BankService.class).checkCash(auth.getId()).blockingFirst().getData().getUser_pledge_money(), 0.001);
        // The refund returns the deposit to the balance: 4000 + 1000 = 5000. The deposit on the
        // server goes back to 0.
        assertEquals(5000.0, balanceOf(auth), 0.001);
    }

    @Test
    public void withoutDepositRefundIsIgnoredInstructionsOpenAndDecliningCloses() {
        Backend.signIn();
        BalanceActivity screen = open("YJGL");
        Dialog ask = awaitDialog(null);
        // Recharge and withdraw links are hidden in deposit mode.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_recharge).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_withdraw).getVisibility());
        tap(screen, R.id.tv_pledge);
        // With no deposit, refund shows no new dialog; the latest is still the payment prompt.
        assertSame(ask, ShadowDialog.getLatestDialog());

        tap(screen, R.id.tv_right);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("押金说明", page.getStringExtra("extra"));
        // The instructions page URL is the base URL from the app.base_url system property plus a
        // fixed path, and the test backend serves that page.
        assertEquals(System.getProperty("app.base_url") + "app/home/deposit_instructions", page.getStringExtra("contact"));
        assertTrue(Backend.page(page.getStringExtra("contact")).contains("<h3>押金说明</h3>"));

        click(ask, "暂不");
        // Declining the payment prompt closes the deposit screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletShowsTheBalanceAndLeadsToDetailsRechargeAndWithdraw() {
        Auth auth = Backend.signIn();
        BalanceActivity screen = open("WDQB");
        // The balance loads asynchronously and is shown with two decimals.
        Backend.await(() -> "¥5000.00".equals(text(screen, R.id.tv_balance)));
        assertEquals("账户信息已更新", ShadowToast.getTextOfLatestToast());
        assertEquals("账户金额", text(screen, R.id.tv_lable));
        // The deposit button is hidden in wallet mode.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_pledge).getVisibility());

        tap(screen, R.id.tv_right);
        assertEquals(ParticularsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, R.id.tv_recharge);
        Intent recharge = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // Recharge and withdraw both receive the current balance as a double under "extra".
        assertEquals(5000.0, recharge.getDoubleExtra("extra", 0), 0.001);
        tap(screen, R.id.tv_withdraw);
        Intent withdraw = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(5000.0, withdraw.getDoubleExtra("extra", 0), 0.001);

        withdraw(auth, "1200");
        shadowOf(screen).receiveResult(withdraw, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "¥3792.80".equals(text(screen, R.id.tv_balance)));
    }

    @Test
    public void anEmptyWalletHasNothingToWithdraw() {
        withdraw(Backend.signIn(), "4970.18"); // with its fee of 29.82 the whole balance
        BalanceActivity screen = open("WDQB");
        Backend.await(() -> "¥0.00".equals(text(screen, R.id.tv_balance)));
        tap(screen, R.id.tv_withdraw);
        // With a zero balance, withdraw only shows a toast and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
    }

    /** Withdraws money to a new bank card through the server, as the withdraw screen does. */
    private static void withdraw(Auth auth, String money) {
        BankService bank = Backend.service(BankService.class);
        String id = String.valueOf(auth.getId());
        bank.bankAdd(id, "王五", "建设银行", "6217000011112222").blockingFirst();
        // Takes the first card's id. For a fresh user that is the card just added.
        int card = bank.bankList(id).blockingFirst().getData().get(0).getId();
        assertTrue(bank.withdraw(auth.getId(), card, money).blockingFirst().isSuccess());
    }

    static double balanceOf(Auth auth) {
        // Reads the balance from the user record on the server, not from any screen.
        return Backend.service(UserService.class).userApprove(auth.getId() + "").blockingFirst().getData().getAccount_balance();
    }

    static BalanceActivity open(String type) {
        return Robolectric.buildActivity(BalanceActivity.class, new Intent().putExtra("type", type)).setup().get();
    }
}
