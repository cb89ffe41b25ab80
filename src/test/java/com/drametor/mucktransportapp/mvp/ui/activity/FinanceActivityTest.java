/*
 * Tests the trade bills screen against an order whose freight of 400.00 was paid when the goods
 * owner agreed to an application. The first test checks the bill list, its totals, and one row's
 * detail screen with its link to the order. The second test switches the bill type and sets a date
 * range, and both narrow the list to nothing. The Screens helpers wait for async list contents and
 * dialogs. freightOrder builds the data before any screen opens.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitDialog;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitList;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.row;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trade bills (交易账单) and a bill entry's detail; the totals fill the default 470dp screen, so a common phone height is used. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class FinanceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void goodsOwnerSeesFreightPaidAndOpensTheEntryAndItsOrder() {
        Auth goodsOwner = freightOrder();
        FinanceActivity bills = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.lv_finance);
        // Here awaitList with true waits for a 支付运费 row to be listed, and with false waits for it
        // to be gone.
        awaitList(list, "支付运费", true);
        assertEquals("货方总账单", ((MyItemTextView) bills.findViewById(R.id.tv_account_type)).getMsg());
        // A single payment gives one entry.
        assertEquals("当前明细1笔", text(bills, R.id.tv_total_order));
        assertEquals("400.00", text(bills, R.id.tv_freight_out));
        // Freight is the only spending, so it equals the total out, while nothing came in.
        assertEquals("400.00", text(bills, R.id.tv_all_out));
        assertEquals("0.00", text(bills, R.id.tv_all_come));
        // The row shows the payment as outgoing, with a minus sign.
        assertTrue(texts(row(list, 0)).contains("-400.00"));

        tap(row(list, 0));
        Intent open = shadowOf(bills).getNextStartedActivity();
        assertEquals(FinanceInfoActivity.class.getName(), open.getComponent().getClassName());
        FinanceInfoActivity entry = Robolectric.buildActivity(FinanceInfoActivity.class, open).setup().get();
        // The same entry is read back from the server for its order number and id, which the test
        // does not choose.
        FinanceEntity paid = Backend.service(BankService.class).getParticulars(goodsOwner.getId(), 1, 10).blockingFirst().getData().get(0);
        assertTrue(texts(entry.findViewById(R.id.tv_info_money_type)).contains("运费\n400.00"));
        assertEquals("400.00", ((MyItemTextView) entry.findViewById(R.id.tv_info_moeny)).getMsg());
        assertEquals(paid.getOrder_number(), ((MyItemTextView) entry.findViewById(R.id.tv_info_order)).getMsg());
        // The car number row is shown for this freight entry.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tv_info_carNo).getVisibility());
        tap(entry, R.id.tv_info_order);
        Intent order = shadowOf(entry).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The order id is passed as a String extra, together with contact=true.
        assertEquals(String.valueOf(paid.getOrder_id()), order.getStringExtra("id"));
        assertTrue(order.getBooleanExtra("contact", false));
    }

    @Test
    public void billTypeAndDateRangeNarrowTheBills() {
        Auth goodsOwner = freightOrder();
        // Certifying the goods owner as a car owner too, with a 车队 entry and mostly blank fields,
        // makes the type dialog offer a second choice: car-side bills.
        Seed.done(Backend.service(UserService.class).carApply("", goodsOwner.getId() + "", goodsOwner.getPhone(), "", "", "", "", "车队", "", ""));
        FinanceActivity bills = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.lv_finance);
        awaitList(list, "支付运费", true);

        tap(bills, R.id.tv_account_type);
        ListView types = ((AlertDialog) awaitDialog(null)).getListView();
        // Two entries, goods side at 0 and car side at 1.
        assertEquals(2, types.getCount());
        assertEquals("车方总账单", types.getItemAtPosition(1));
        // performItemClick needs a row view, which getView builds for position 1.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        awaitList(list, "支付运费", false);
        // The user has no car-side entries, so the count drops to 0.
        assertEquals("当前明细0笔", text(bills, R.id.tv_total_order));

        tap(bills, R.id.tv_account_type);
        types = ((AlertDialog) awaitDialog(null)).getListView();
        // Switching back to the goods side restores the list, so the date range is tested from a
        // non-empty state.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        awaitList(list, "支付运费", true);
        tap(bills, R.id.iv_time);
        ShadowActivity.IntentForResult range = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(TimeActivity.class.getName(), range.intent.getComponent().getClassName());
        // The range picker is started for a result with type=true.
        assertTrue(range.intent.getBooleanExtra("type", false));
        // January 2000 is before any data this test creates, so the range must leave no entries.
        shadowOf(bills).receiveResult(range.intent, Activity.RESULT_OK, new Intent().putExtra("start", "2000-01-01").putExtra("end", "2000-01-31"));
        assertEquals("2000-01-01~2000-01-31", text(bills, R.id.tv_time));
        awaitList(list, "支付运费", false);
        // The totals are recomputed for the range, not kept from before.
        assertEquals("0.00", text(bills, R.id.tv_all_out));
    }

    /** A goods owner (signed in) whose freight task a car owner applied for; agreeing paid the freight from the balance. */
    private static Auth freightOrder() {
        Auth carOwner = Seed.carOwner();
        CarBean car = Seed.car(carOwner);
        Auth goodsOwner = Seed.goodsOwner();
        int task = Seed.goodsTask(goodsOwner, "freight", 0).getId();
        Seed.applyGoods(carOwner, car, task);
        // The agreement goes straight through GoodsService on the first application, so the
        // payment bill exists before FinanceActivity opens.
        Seed.done(Backend.service(GoodsService.class).isAgree(Seed.carApplies(task).get(0).getApplyId(), 0, "1", "0", goodsOwner.getId()));
        return goodsOwner;
    }
}
