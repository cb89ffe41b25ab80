package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposit (押金): status, paying the shortfall through the cashier, refund. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void depositIsPaidFromBalanceThenRefunded() {
        Auth auth = Backend.signIn();
        BalanceActivity balance = open("YJGL");
        Dialog ask = awaitDialog(null);
        assertTrue(texts(ask).contains("您还需缴纳押金1000.0"));
        click(ask, "交押金");

        ShadowActivity.IntentForResult pay = shadowOf(balance).getNextStartedActivityForResult();
        assertEquals(PayMoneyActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1001, pay.requestCode);
        PayMoneyActivity cashier = Robolectric.buildActivity(PayMoneyActivity.class, pay.intent).setup().get();
        assertEquals("¥1000.00", ((TextView) cashier.findViewById(R.id.tv_pay_allMoney)).getText().toString());
        tap(cashier, R.id.tv_order_pay);
        Backend.await(cashier::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        PledgeBean pledge = Backend.service(BankService.class).checkCash(auth.getId()).blockingFirst().getData();
        assertEquals(1000.0, pledge.getUser_pledge_money(), 0.001);
        assertEquals(1, pledge.getIs_cash_pledge());
        assertEquals(4000.0, balanceOf(auth), 0.001);

        // Back on the deposit screen the status is fetched again; refund asks, then returns the deposit to the balance.
        shadowOf(balance).receiveResult(pay.intent, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
        Dialog confirm = tapUntilDialog(balance, R.id.tv_pledge, ask);
        assertTrue(texts(confirm).contains("您确定退还押金吗"));
        click(confirm, "确定");
        Backend.await(balance::isFinishing);
        assertEquals("押金已退还至余额", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, Backend.service(BankService.class).checkCash(auth.getId()).blockingFirst().getData().getUser_pledge_money(), 0.001);
        assertEquals(5000.0, balanceOf(auth), 0.001);
    }

    @Test
    public void withoutDepositRefundIsIgnoredInstructionsOpenAndDecliningCloses() {
        Backend.signIn();
        BalanceActivity screen = open("YJGL");
        Dialog ask = awaitDialog(null);
        tap(screen, R.id.tv_pledge);
        assertSame(ask, ShadowDialog.getLatestDialog());

        tap(screen, R.id.tv_right);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("押金说明", page.getStringExtra("extra"));
        assertTrue(page.getStringExtra("contact").endsWith("/app/home/deposit_instructions"));

        click(ask, "暂不");
        assertTrue(screen.isFinishing());
    }

    private static double balanceOf(Auth auth) {
        return Backend.service(UserService.class).userApprove(auth.getId() + "").blockingFirst().getData().getAccount_balance();
    }

    static BalanceActivity open(String type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Dialog awaitDialog(Dialog previous) {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view until a new dialog shows (the screen ignores the tap until its data has arrived). */
    static Dialog tapUntilDialog(Activity activity, int id, Dialog previous) {
        Backend.await(() -> {
            tap(activity, id);
            return ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
