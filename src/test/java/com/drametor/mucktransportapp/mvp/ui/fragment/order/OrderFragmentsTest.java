/*
 * Tests the status tabs of the orders screen for the goods (type 0), car (type 1) and disposal
 * (type 2) sides, using orders created and moved through statuses on the backend. The helpers wrap
 * Parties' ones around the current orders activity: open replaces it, list and ids read a tab,
 * awaitOrders waits until a tab shows exactly the given orders in order, and button finds a
 * labeled button in an order's row. Row actions are checked both by what the UI starts or toasts
 * and by querying the server services directly afterwards.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.RouteActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;
import com.drametor.mucktransportapp.service.LocationService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order lists by status (All/Arrive/Deliver/Take/Order/Cancle fragments) of the three sides and their row actions. */
public class OrderFragmentsTest extends Parties {
    /**
     * Replaced by every open; all helpers act on the most recent one.
     */
    private OrdersActivity orders;

    private void open(Auth user, int type) {
        orders = ordersOf(user, type);
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        return tabList(orders, tab);
    }

    private List<Integer> ids(Class<? extends Fragment> tab) {
        return each(list(tab), OrderBean::getId);
    }

    /**
     * Waits for the exact id list, so extra, missing or reordered rows keep it waiting; with no
     * orders given, it waits for an empty tab.
     */
    private void awaitOrders(Class<? extends Fragment> tab, OrderBean... expected) {
        List<Integer> want = Arrays.stream(expected).map(OrderBean::getId).collect(Collectors.toList());
        Backend.await(() -> ids(tab).equals(want));
    }

    /** The shown button with the label in the order's row of the tab. */
    private View button(Class<? extends Fragment> tab, OrderBean o, String label) {
        View row = row(list(tab), o.getOrder_number());
        // Fails with the order number as the message when the row is missing, so a null result can
        // only mean the row lacks that button.
        assertNotNull(o.getOrder_number(), row);
        return find(row, label);
    }

    private void select(int tab) {
        Parties.select(orders, tab);
    }

    @Test
    public void goodsAndCarSidesListTheirOrdersByStatusTab() {
        Auth owner = user("goods"), carOwner = user("car");
        OrderBean toArrive = order(owner, carOwner, 1), arrived = order(owner, carOwner, 1);
        OrderBean loaded = order(owner, carOwner, 1), done = order(owner, carOwner, 1);
        // Advancing to 11, 2 and 3 spreads the orders over the Deliver, Take and Order tabs; the
        // untouched one stays in Arrive.
        advance(arrived, owner, 11);
        advance(loaded, owner, 2);
        advance(done, owner, 3);

        open(owner, 0);
        // The All tab lists every order, newest first.
        awaitOrders(AllFragment.class, done, loaded, arrived, toArrive);
        awaitOrders(ArriveFragment.class, toArrive);
        awaitOrders(DeliverFragment.class, arrived);
        awaitOrders(TakeFragment.class, loaded);
        awaitOrders(OrderFragment.class, done);
        // The goods side's status labels, in the same newest-first order.
        assertEquals(Arrays.asList("已完成", "待收货", "待发货", "待到达"), column(list(AllFragment.class), R.id.tv_order_status));

        // A status change made after the lists loaded shows only once the tab is selected again.
        // Both orders then appear with arrived first, because rows follow creation order, not the
        // time of the change.
        advance(toArrive, owner, 11);
        select(3);
        awaitOrders(DeliverFragment.class, arrived, toArrive);

        open(carOwner, 1);
        awaitOrders(DeliverFragment.class, arrived, toArrive);
        awaitOrders(TakeFragment.class, loaded);
        awaitOrders(OrderFragment.class, done);
        awaitOrders(AllFragment.class, done, loaded, arrived, toArrive);
        // Both 11 orders read 待装货 on the car side, and status 2 reads 待送达.
        assertEquals(Arrays.asList("已完成", "待送达", "待装货", "待装货"), column(list(AllFragment.class), R.id.tv_order_status));
    }

    @Test
    public void disposalSideListsItsOrdersToUnloadAndDone() {
        Auth con = site("订单场" + Backend.newPhone().substring(7), "锦江区", "渣土", "payment", "渣土", 30.66, 104.08);
        Auth carOwner = user("car");
        OrderBean toUnload = conOrder(con, carOwner), done = conOrder(con, carOwner);
        // Confirming done through the service with 20 puts it in the Order tab before the lists
        // open.
        ok(Backend.service(ConsumtiveService.class).orderConfirm(done.getId() + "", "20", con.getId()));
        open(con, 2);
        awaitOrders(AllFragment.class, done, toUnload);
        awaitOrders(TakeFragment.class, toUnload);
        awaitOrders(OrderFragment.class, done);
        // Orders awaiting unloading offer both 确认卸货 and 撤单.
        assertNotNull(button(TakeFragment.class, toUnload, "确认卸货"));
        assertNotNull(button(TakeFragment.class, toUnload, "撤单"));
    }

    @Test
    public void disposalSideSeesItsCancelledOrdersWhenChoosingTheirTab() {
        Auth con = site("异常场" + Backend.newPhone().substring(7), "锦江区", "渣土", "payment", "渣土", 30.66, 104.08);
        OrderBean o = conOrder(con, user("car"));
        open(con, 2);
        awaitOrders(TakeFragment.class, o);
        // Cancelled after the lists loaded, so the Cancle tab shows it only once that tab (index 4
        // here) is selected.
        ok(Backend.service(OrderService.class).getCancel(o.getId() + "", con.getId(), "0"));
        select(4);
        awaitOrders(CancleFragment.class, o);
    }

    @Test
    public void allTabLoadsTenOrdersAPageAndTheNextOnScroll() {
        Auth owner = user("goods"), carOwner = user("car");
        // Eleven orders: one more than the ten the first page shows.
        for (int i = 0; i < 11; i++) order(owner, carOwner, 1);
        open(owner, 0);
        Backend.await(() -> ids(AllFragment.class).size() == 10);
        scrollToEnd(list(AllFragment.class));
        Backend.await(() -> ids(AllFragment.class).size() == 11);
    }

    @Test
    public void goodsSideCallsTheDriverAndCancelsAfterContactingThem() {
        Auth owner = user("goods"), carOwner = user("car");
        OrderBean o = order(owner, carOwner, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open(owner, 0);
        awaitOrders(ArriveFragment.class, o);
        // On the goods side, an order still to arrive offers no 确认发货.
        assertNull(button(ArriveFragment.class, o, "确认发货"));
        click(row(list(ArriveFragment.class), o.getOrder_number()));
        // A tap on the row itself opens the details with the id as a string and the order's status
        // as an int.
        Intent details = started(orders, OrderInfoActivity.class);
        assertEquals(o.getId() + "", details.getStringExtra("id"));
        assertEquals(1, details.getIntExtra("status", 0));

        click(button(ArriveFragment.class, o, "联系司机"));
        // The driver's phone must be confirmed before an ACTION_CALL starts.
        confirm(carOwner.getPhone());
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());

        // 撤单 is refused until the driver has been contacted: the first tap leads through the
        // warning to a call, which records is_call 1 on the server, and only the second tap asks
        // to cancel.
        click(button(ArriveFragment.class, o, "撤单"));
        confirm("撤单需先联系对方");
        confirm(carOwner.getPhone());
        assertEquals(1, Backend.service(GoodsService.class).getOrder(1, 10, owner.getId(), 1).blockingFirst().getData().get(0).getIs_call());
        click(button(ArriveFragment.class, o, "撤单"));
        confirm("您确认取消订单吗？");
        awaitOrders(ArriveFragment.class);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        // The cancelled order is now returned by getOrder with last argument 4.
        assertEquals(o.getId(), Backend.service(GoodsService.class).getOrder(1, 10, owner.getId(), 4).blockingFirst().getData().get(0).getId());
    }

    @Test
    public void carSideArrivesNavigatesCallsContactsAndDelivers() {
        Auth owner = user("goods"), carOwner = user("car");
        OrderBean o = order(owner, carOwner, 0);
        open(carOwner, 1);
        awaitOrders(ArriveFragment.class, o);

        click(button(ArriveFragment.class, o, "导航"));
        Intent route = started(orders, RouteActivity.class);
        // Navigation uses the order's outset address as the route end.
        assertEquals(o.getOutset_address(), route.<LatBean>getParcelableExtra("extra").getEnd());
        click(button(ArriveFragment.class, o, "发货人"));
        AlertDialog people = ShadowAlertDialog.getLatestAlertDialog();
        // The contact list shows name and phone; choosing an entry asks to confirm calling that
        // number.
        assertEquals("张三 13800000011", people.getListView().getAdapter().getItem(0));
        shadowOf(people).clickOnItem(0);
        // Runs the work posted by the item click so the confirmation dialog exists.
        idle();
        confirm("13800000011");

        click(button(ArriveFragment.class, o, "确认到达"));
        confirm("是否确认到达?");
        // 确认到达 removes the order from the car side's Arrive tab.
        awaitOrders(ArriveFragment.class);
        assertEquals("已确认到达", ShadowToast.getTextOfLatestToast());

        // The owner records shipment with 20 through the service, which moves the order to Take.
        ok(Backend.service(GoodsService.class).orderDelivery(o.getId() + "", "20", 1, owner.getId()));
        select(4);
        awaitOrders(TakeFragment.class, o);
        // By this point the app has started LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(button(TakeFragment.class, o, "收货人"));
        click(button(TakeFragment.class, o, "确认送达"));
        confirm("是否确认到达?");
        // 确认送达 only sends a reminder: it toasts 提醒成功 and leaves 车辆已送达 as the newest entry in the
        // owner's messages.
        Backend.await(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        List<MessageBean> news = Backend.service(UserService.class).message(owner.getId(), 1, 10).blockingFirst().getData();
        assertEquals("车辆已送达", news.get(0).getTitle());

        // The owner confirms receipt through the service, completing the order.
        ok(Backend.service(GoodsService.class).orderConfirm(o.getId() + "", "20", 1, owner.getId()));
        select(5);
        awaitOrders(OrderFragment.class, o);
        click(button(OrderFragment.class, o, "再来一单"));
        Intent again = started(orders, FindGoodsInfoActivity.class);
        // 再来一单 opens the goods task the order came from, by its id.
        assertEquals(o.getGoods_side_task_id(), again.getIntExtra("id", 0));
    }
}
