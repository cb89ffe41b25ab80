/*
 * Drives the goods owner's legacy order list against the test backend. Two orders are seeded on
 * one freight task and one of them is moved on with carChange; the screen is then walked tab by
 * tab. Each tab switch reloads the list, so the test awaits the adapter size before it reads any
 * row. The steps must run in this order, because the cancel on tab 2 and the take-down on tab 1
 * change what the later tabs show.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 38 (legacy goods-side list): orders by status tab with their actions, and the tasks being published. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        // Starts the test backend once for the class; every Seed and service call below goes
        // through it.
        Backend.start();
    }

    /**
     * Reads the text of one child view of a list row; the cast fails if the id does not belong to
     * a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each call signs up a fresh car owner, who applies with a new car to the same task, and then
     * the goods owner agrees. Two calls therefore give two separate orders on one task.
     */
    private static OrderBean order(Auth goods, FindGoodsBean task) {
        Auth car = Seed.carOwner();
        Seed.applyGoods(car, Seed.car(car), task.getId());
        return Seed.agreeGoods(goods, task.getId());
    }

    @Test
    public void ordersSortIntoStatusTabsWithTheirActions() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        OrderBean waiting = order(goods, task);
        OrderBean arrived = order(goods, task);
        // Only this order is moved on, and waiting stays at the earlier stage, which is why tab 3
        // and tab 2 each hold exactly one row.
        Seed.done(Backend.service(OrderService.class).carChange(arrived.getId() + ""));
        Seed.signInAs(goods);
        MyOrderActivity screen = Seed.launch(MyOrderActivity.class, null);
        Backend.await(() -> screen.orderAdapter.getData().size() == 2);
        Seed.settle(screen.lvOrder);

        screen.tabOrder.getTabAt(3).select();
        Backend.await(() -> screen.orderAdapter.getData().size() == 1);
        Seed.settle(screen.lvOrder);
        View row = Seed.row(screen.lvOrder, 0);
        assertEquals("订单号 " + arrived.getOrder_number(), text(row, R.id.tv_order_no));
        assertEquals("待发货", text(row, R.id.tv_order_status));
        assertEquals("确认发货", text(row, R.id.btn_order_1));
        Seed.click(row.findViewById(R.id.btn_order_1));
        // Confirming shipping from the list opens the order detail for a result, with the order id
        // passed as a string and isList set to true.
        ShadowActivity.IntentForResult info = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OrderInfoActivity.class.getName(), info.intent.getComponent().getClassName());
        assertEquals(arrived.getId() + "", info.intent.getStringExtra("id"));
        assertTrue(info.intent.getBooleanExtra("isList", false));
        assertEquals(1001, info.requestCode);

        screen.tabOrder.getTabAt(2).select();
        Backend.await(() -> screen.orderAdapter.getData().size() == 1);
        Seed.settle(screen.lvOrder);
        row = Seed.row(screen.lvOrder, 0);
        assertEquals("联系司机", text(row, R.id.btn_order_2));
        // Cancelling the waiting order empties tab 2, and the backend then reports the order in
        // status 4.
        Seed.click(row.findViewById(R.id.btn_order_3));
        Seed.confirm();
        Backend.await(() -> screen.orderAdapter.getData().isEmpty());
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Seed.order(waiting.getId()).getStatus());

        screen.tabOrder.getTabAt(1).select();
        // Tab 1 fills a second adapter and list view, lvOrders, which hold the task being
        // published rather than orders.
        Backend.await(() -> screen.goodsOrderAdapter.getData().size() == 1);
        row = Seed.row(screen.lvOrders, 0);
        assertEquals("司机名单(0)", text(row, R.id.btn_order_1));
        Seed.click(row.findViewById(R.id.btn_order_2));
        Seed.confirm();
        Backend.await(() -> screen.goodsOrderAdapter.getData().isEmpty());
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }
}
