package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Withdraws money to a new bank card through the server, as the withdraw screen does. */
    private static void withdraw(Auth auth, String money) {
        BankService bank = Backend.service(BankService.class);
        String id = String.valueOf(auth.getId());
        bank.bankAdd(id, "王五", "建设银行", "6217000011112222").blockingFirst();
        int card = bank.bankList(id).blockingFirst().getData().get(0).getId();
        assertTrue(bank.withdraw(auth.getId(), card, money).blockingFirst().isSuccess());
    }

    private static BalanceActivity wallet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("type", "WDQB");
        return Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
    }

    private static Intent click(BalanceActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheBalanceAndLeadsToDetailsRechargeAndWithdraw() {
        Auth auth = Backend.signIn();
        BalanceActivity activity = wallet();
        TextView balance = activity.findViewById(R.id.tv_balance);
        Backend.await(() -> "¥5000.00".equals(balance.getText().toString()));
        assertEquals("账户金额", ((TextView) activity.findViewById(R.id.tv_lable)).getText().toString());

        assertEquals(ParticularsActivity.class.getName(), click(activity, R.id.tv_right).getComponent().getClassName());
        Intent recharge = click(activity, R.id.tv_recharge);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(5000.0, recharge.getDoubleExtra("extra", 0), 0.001);
        Intent withdraw = click(activity, R.id.tv_withdraw);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(5000.0, withdraw.getDoubleExtra("extra", 0), 0.001);

        withdraw(auth, "1200");
        shadowOf(activity).receiveResult(withdraw, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "¥3800.00".equals(balance.getText().toString()));
    }

    @Test
    public void anEmptyWalletHasNothingToWithdraw() {
        Auth auth = Backend.signIn();
        withdraw(auth, "5000");
        BalanceActivity activity = wallet();
        Backend.await(() -> "¥0.00".equals(((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()));
        assertNull(click(activity, R.id.tv_withdraw));
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
    }
}
