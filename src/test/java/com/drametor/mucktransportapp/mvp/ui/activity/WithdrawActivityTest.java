/*
 * Tests withdrawing from the wallet to a bank card that is added straight through BankService. The
 * fee is shown only after the rate arrives from the server. The first test goes from a wallet
 * holding 5000 to the withdraw screen and withdraws 1000 with a fee of 6.00. It then checks the
 * new balance, the statement entry, and that the wallet hands its reloaded balance to the next
 * withdrawal. The second test covers the empty and too-large amount checks, input that starts with
 * a point, and the withdraw-all button, which leaves just enough room for the fee.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tapUntil;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw (提现) from the wallet to the first bank card, with the service fee. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void withdrawFromWalletToFirstCard() {
        Auth auth = Backend.signIn();
        Backend.service(BankService.class).bankAdd(auth.getId() + "", "李四", "工商银行", "6222021234567890").blockingFirst();
        BalanceActivity wallet = BalanceActivityTest.open("WDQB");
        ShadowActivity.IntentForResult open = startWithdraw(wallet);
        // The wallet passes the balance it loaded as a double under "extra"; the assertion expects
        // 5000.0 for a fresh account.
        assertEquals(5000.0, open.intent.getDoubleExtra("extra", 0), 0.001);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, open.intent).setup().get();
        // Waits for the card list; the number shows only its first four and last four digits.
        Backend.await(() -> text(withdraw, R.id.tv_account_no).equals("6222 **** **** 7890"));
        // A fee of 6.00 on 1000 is a rate of 0.6 percent, the same as 30.00 on 5000 and 29.82 on
        // 4970 in the next test.
        enterAmount(withdraw, "1000", "服务费：6.00");
        tap(withdraw, R.id.btn_withdraw);
        Backend.await(withdraw::isFinishing);
        assertEquals("提现申请提交成功", ShadowToast.getTextOfLatestToast());
        // 5000 minus the 1000 sent and its fee of 6 leaves 3994.
        assertEquals(3994.0, BalanceActivityTest.balanceOf(auth), 0.001);
        FinanceEntity entry = Backend.service(BankService.class).getParticulars(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        assertEquals("提现至工商银行", entry.getDescription());
        assertEquals(1000.0, entry.getMoney(), 0.001);
        assertEquals(6.0, entry.getService(), 0.001);

        // The wallet reloads the balance it hands to the next withdrawal.
        shadowOf(wallet).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(withdraw).getResultIntent());
        // Taps again on each poll until a started intent carries 3994.0; a tap made before the
        // reload finishes starts nothing or carries the old balance.
        Backend.await(() -> {
            tap(wallet, R.id.tv_withdraw);
            Intent again = shadowOf(wallet).getNextStartedActivity();
            return again != null && again.getDoubleExtra("extra", 0) == 3994.0;
        });
    }

    @Test
    public void amountMustBePositiveAndLeaveRoomForTheFee() {
        Auth auth = Backend.signIn();
        Backend.service(BankService.class).bankAdd(auth.getId() + "", "李四", "工商银行", "6222021234567890").blockingFirst();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("extra", 5000.0)).setup().get();
        Backend.await(() -> !text(withdraw, R.id.tv_account_no).isEmpty());
        tap(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 5000 plus its fee of 30.00 is more than the 5000 balance, so this amount is refused.
        enterAmount(withdraw, "5000", "服务费：30.00");
        tap(withdraw, R.id.btn_withdraw);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        // an amount typed from its point on reads "0."
        ((EditText) withdraw.findViewById(R.id.et_excharge_money)).setText(".");
        assertEquals("0.", text(withdraw, R.id.et_excharge_money));

        tap(withdraw, R.id.tv_all_withdraw);
        // Withdraw-all fills in 5000 minus 0.6 percent of 5000, which is 4970.
        assertEquals(4970.0, Double.parseDouble(text(withdraw, R.id.et_excharge_money)), 0.001);
        tap(withdraw, R.id.btn_withdraw);
        Backend.await(withdraw::isFinishing);
        // the fee on the 4970 sent, 29.82, is taken too
        assertEquals(0.18, BalanceActivityTest.balanceOf(auth), 0.001);
    }

    /** The wallet ignores the tap until it has the balance. */
    private static ShadowActivity.IntentForResult startWithdraw(BalanceActivity wallet) {
        // A one-element array lets the lambda store the intent it finds, since a lambda may
        // capture only effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Keeps tapping until an activity has been started for a result.
        tapUntil(wallet, R.id.tv_withdraw, () -> (started[0] = shadowOf(wallet).getNextStartedActivityForResult()) != null);
        assertEquals(WithdrawActivity.class.getName(), started[0].intent.getComponent().getClassName());
        return started[0];
    }

    /** Types the amount until the fee shown has been computed with the fee rate from the server. */
    private static void enterAmount(WithdrawActivity withdraw, String amount, String fee) {
        EditText money = withdraw.findViewById(R.id.et_excharge_money);
        // The text is set anew on each poll, giving the screen a fresh change to recompute the fee
        // from, until the shown fee equals the expected one.
        Backend.await(() -> {
            money.setText(amount);
            return text(withdraw, R.id.tv_service_charge).equals(fee);
        });
    }
}
