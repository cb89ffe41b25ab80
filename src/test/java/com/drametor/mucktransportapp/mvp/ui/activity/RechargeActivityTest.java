/*
 * Checks that the recharge screen, reached from the wallet, only reports that the feature is not
 * open. The wallet comes from BalanceActivityTest.open, and its recharge tap must start
 * RechargeActivity for a result. That intent is built into a live screen, an amount is typed and
 * submitted, and the server balance read through BalanceActivityTest.balanceOf must be unchanged.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallet recharge (充值): not open yet, it only says so and moves no money. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void rechargeSaysNotOpenAndMovesNoMoney() {
        Auth auth = Backend.signIn();
        BalanceActivity wallet = BalanceActivityTest.open("WDQB");
        // the wallet toasts its reply's message: let it come before the recharge screen's toast is read
        Backend.await(() -> ShadowToast.shownToastCount() > 0);
        // The test reads back the intent this tap started rather than launching the screen itself,
        // so it also checks that the wallet starts the right screen.
        tap(wallet, R.id.tv_recharge);
        ShadowActivity.IntentForResult open = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), open.intent.getComponent().getClassName());
        // The screen is built from the exact intent the wallet started, so any extras the wallet
        // sets reach it.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, open.intent).setup().get();
        ((EditText) recharge.findViewById(R.id.et_excharge_money)).setText(".5");
        // Typing ".5" must leave "0." in the field, as asserted, so the screen rewrites a leading
        // dot.
        assertEquals("0.", text(recharge, R.id.et_excharge_money));
        tap(recharge, R.id.btn_excharge);
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        // The balance the server reports must still be 5000 after the tap, which shows that no
        // money moved.
        assertEquals(5000.0, BalanceActivityTest.balanceOf(auth), 0.001);
    }
}
