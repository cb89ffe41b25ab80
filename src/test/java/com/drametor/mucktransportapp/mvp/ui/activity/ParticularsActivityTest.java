/*
 * Covers the transaction details screen. Money movements are made through the services, then the
 * screen is reached from the wallet or opened directly, and its rows are read. The first test
 * checks newest-first order, the signs of the amounts, and that tapping a row opens nothing. The
 * second checks that the first page holds 10 entries and that reaching the last row loads the
 * remaining ones.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FinanceAdapter;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitList;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.row;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transaction details (交易明细), opened from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ParticularsActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void walletDetailsListTheMoneyMovements() {
        Auth auth = Backend.signIn();
        // A 1000 deposit followed by its refund gives two ledger entries to list.
        Backend.service(BankService.class).payPledge(auth.getId(), "1000", 1).blockingFirst();
        Backend.service(UserService.class).returnMoney(auth.getId()).blockingFirst();

        BalanceActivity wallet = BalanceActivityTest.open("WDQB");
        tap(wallet, R.id.tv_right);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), next.getComponent().getClassName());
        ParticularsActivity details = Robolectric.buildActivity(ParticularsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.lv_particulars);
        awaitList(list, "缴纳押金", true);
        // Row 0 is the newer refund, shown as +1000.00; row 1 is the earlier deposit, shown as
        // -1000.00.
        assertTrue(texts(row(list, 0)).contains("退还押金\n"));
        assertTrue(texts(row(list, 0)).contains("+1000.00"));
        assertTrue(texts(row(list, 1)).contains("-1000.00"));
        tap(row(list, 0));
        // A null next-started activity means tapping a row opens no detail screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Auth auth = Backend.signIn();
        // Twelve payments of 1 to 12. The newest, of 12, is the one awaited on the first page.
        for (int i = 1; i <= 12; i++) Backend.service(BankService.class).payPledge(auth.getId(), String.valueOf(i), 1).blockingFirst();
        ParticularsActivity details = Robolectric.buildActivity(ParticularsActivity.class).setup().get();
        RecyclerView list = details.findViewById(R.id.lv_particulars);
        awaitList(list, "-12.00", true);
        FinanceAdapter adapter = (FinanceAdapter) list.getAdapter();
        // The first page stops at 10 of the 12 entries.
        assertEquals(10, adapter.getData().size());
        // Advances the main looper's clock by 100 ms before scrolling.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Brings the last row on screen; the next page, holding the remaining two entries, is then
        // awaited.
        row(list, adapter.getItemCount() - 1);
        Backend.await(() -> adapter.getData().size() == 12);
        // Index 11 is the oldest entry, the payment of 1.
        assertEquals(1.0, adapter.getData().get(11).getMoney(), 0.001);
    }
}
