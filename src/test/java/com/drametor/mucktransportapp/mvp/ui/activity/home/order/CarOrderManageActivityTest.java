/*
 * Walks a car owner's order screen. One task's application is agreed into an order, and another
 * application stays waiting. The order is confirmed as arrived from the tab 2 list and then shows
 * in tab 3. Tab 1 switches to the separate lvOrders list, where the waiting application is
 * cancelled. Each step is also checked in the backend through Seed.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarOrderAdapter;
import com.drametor.mucktransportapp.adapter.OrderAdapter;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38 (legacy car-side list) / J8: the car side's orders by status and its applications waiting for agreement. */
@RunWith(RobolectricTestRunner.class)
public class CarOrderManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void carSideConfirmsArrivalAndCancelsAWaitingApplication() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean taken = Seed.goodsTask(goods, "freight", 0);
        FindGoodsBean applied = Seed.goodsTask(goods, "freight", 0);
        Auth owner = Seed.carOwner();
        CarBean car = Seed.car(owner);
        Seed.applyGoods(owner, car, taken.getId());
        Seed.applyGoods(owner, car, applied.getId());
        // Only taken is agreed, so the owner has one order and one application still waiting.
        OrderBean order = Seed.agreeGoods(goods, taken.getId());
        Seed.signInAs(owner);
        CarOrderManageActivity screen = Seed.launch(CarOrderManageActivity.class, null);
        OrderAdapter all = (OrderAdapter) screen.lvOrder.getAdapter();
        Backend.await(() -> all.getData().size() == 1);
        Seed.settle(screen.lvOrder);
        screen.tabOrder.getTabAt(2).select();
        // The adapter is fetched from the list on every poll instead of reusing all, so a new
        // adapter set by the tab change is still seen.
        Backend.await(() -> ((OrderAdapter) screen.lvOrder.getAdapter()).getData().size() == 1);
        View row = Seed.row(screen.lvOrder, 0);
        assertEquals("待到达", text(row, R.id.tv_order_status));
        // A row waiting for arrival offers these four buttons, in this order.
        assertEquals(Arrays.asList("确认到达", "发货人", "撤单", "导航"), Arrays.asList(text(row, R.id.btn_order_1),
                text(row, R.id.btn_order_2), text(row, R.id.btn_order_3), text(row, R.id.btn_order_5)));
        Seed.click(row.findViewById(R.id.btn_order_1));
        Seed.confirm();
        Backend.await(() -> ((OrderAdapter) screen.lvOrder.getAdapter()).getData().isEmpty());
        assertEquals("已确认到达", ShadowToast.getTextOfLatestToast());
        // After arrival is confirmed, the backend order holds status 11.
        assertEquals(11, Seed.order(order.getId()).getStatus());

        screen.tabOrder.getTabAt(3).select();
        Backend.await(() -> ((OrderAdapter) screen.lvOrder.getAdapter()).getData().size() == 1);
        // The same order now appears in tab 3 with the next status text.
        assertEquals("待装货", text(Seed.row(screen.lvOrder, 0), R.id.tv_order_status));

        screen.tabOrder.getTabAt(1).select();
        // Tab 1 fills lvOrders, not lvOrder, with the owner's applications that are still waiting.
        CarOrderAdapter waiting = (CarOrderAdapter) screen.lvOrders.getAdapter();
        Backend.await(() -> waiting.getData().size() == 1);
        row = Seed.row(screen.lvOrders, 0);
        // Only applied is waiting, since taken's application became the order.
        assertEquals(applied.getOutset_title(), text(row, R.id.tv_order_title));
        assertEquals("取消申请", text(row, R.id.btn_order_2));
        Seed.click(row.findViewById(R.id.btn_order_2));
        Seed.confirm();
        Backend.await(() -> waiting.getData().isEmpty());
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the application in the backend too.
        assertTrue(Seed.carApplies(applied.getId()).isEmpty());
    }
}
