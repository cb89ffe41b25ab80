/*
 * Walks the order detail screen through each party's actions against the test backend, opening a
 * fresh screen as whichever user is signed in. The open helper builds the intent extras, destroys
 * the previous screen and waits until both the order and its service data have loaded. The sheet
 * and enter helpers reach the quantity sheet that shipping, receipt and unloading go through, and
 * dialog reads back whatever the latest dialog shows. Each test depends on the order of its steps,
 * since every action moves the order's status on the backend before the next party opens it.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.RouteActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;
import com.drametor.mucktransportapp.mvp.ui.fragment.SureCarFragment;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 33: order detail and its actions: arrival, delivery and receipt through SureCarFragment, reminder, cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** The screen last opened; closed before the next opens, as the user leaves it. */
    private ActivityController<OrderInfoActivity> last;

    @After
    public void closeLast() {
        if (last != null) last.destroy();
    }

    /**
     * Picks the side the screen acts for: these tests pass 0 when signed in as the goods owner, 1
     * as the car side and 2 as the site. isCon is true only for a site screen opened from its
     * list, so open(order, 2, true) sets it while open(order, 0, false) does not.
     */
    private OrderInfoActivity open(OrderBean order, int type, boolean fromList) {
        // Destroying the previous screen here keeps at most one detail screen alive, so a later
        // screen's awaits and dialogs cannot come from an older one.
        if (last != null) last.destroy();
        Bundle extras = new Bundle();
        extras.putString("id", order.getId() + "");
        extras.putInt("type", type);
        extras.putBoolean("isList", fromList);
        extras.putBoolean("isCon", fromList && type == 2);
        last = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtras(extras)).setup();
        OrderInfoActivity screen = last.get();
        // Returns only after both fields are filled, so callers can read the views straight away.
        Backend.await(() -> screen.orderInfoBean != null && screen.serviceBean != null);
        return screen;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** The quantity sheet the screen shows. */
    private static SureCarFragment sheet(OrderInfoActivity screen) {
        // The condition is already true; the call only passes through Backend.await before the
        // fragments are read. The method returns null when no SureCarFragment is attached, which
        // the no-right check relies on.
        Backend.await(() -> true);
        return (SureCarFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SureCarFragment).findFirst().orElse(null);
    }

    /**
     * Types the quantity, taps the sheet's confirm and waits for the screen to finish, so it
     * returns only after a submit that the screen accepted.
     */
    private static void enter(OrderInfoActivity screen, String quantity) {
        SureCarFragment sheet = sheet(screen);
        ((EditText) sheet.getView().findViewById(R.id.et_input_volume)).setText(quantity);
        Seed.click(sheet.getView().findViewById(R.id.tv_sure_goods));
        Backend.await(screen::isFinishing);
    }

    /** The texts of the latest dialog. */
    private static List<String> dialog() {
        List<String> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    /**
     * A depth-first walk that adds the text of every TextView in layout order; buttons and edit
     * fields are included, since they extend TextView.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * A new freight task, one car applying and the goods owner agreeing give an order between
     * exactly these two users.
     */
    private OrderBean goodsOrder(Auth goods, Auth car) {
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        Seed.applyGoods(car, Seed.car(car), task.getId());
        return Seed.agreeGoods(goods, task.getId());
    }

    @Test
    public void goodsOrderGoesThroughArrivalDeliveryAndReceipt() {
        Auth goods = Seed.goodsOwner();
        Auth car = Seed.carOwner();
        OrderBean order = goodsOrder(goods, car);

        Seed.signInAs(car);
        OrderInfoActivity arrive = open(order, 1, false);
        assertEquals("订单编号：" + order.getOrder_number(), text(arrive.tvOrderNo));
        assertEquals(Arrays.asList("确认到达", "发货人", "撤单", "导航"), Arrays.asList(text(arrive.tvOrderStatus1),
                text(arrive.tvOrderStatus2), text(arrive.tvOrderStatus3), text(arrive.tvOrderStatus5)));
        Seed.click(arrive.tvOrderStatus5);
        Intent route = Seed.started();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // At the arrival stage, navigation leads to the order's outset address.
        assertEquals(order.getOutset_address(), ((LatBean) route.getParcelableExtra("extra")).getEnd());
        Seed.click(arrive.tvOrderStatus1);
        Seed.confirm();
        Backend.await(arrive::isFinishing);
        // Confirming arrival closes the screen, and the backend then reports status 11.
        assertEquals(11, Seed.order(order.getId()).getStatus());

        Seed.signInAs(goods);
        OrderInfoActivity deliver = open(order, 0, false);
        assertEquals("实付运费", text(deliver.tvStatusContent));
        assertEquals("确认发货", text(deliver.tvOrderStatus1));
        Seed.click(deliver.tvOrderStatus1);
        // Shipping goes through the quantity sheet; entering 18 takes the order to status 2.
        enter(deliver, "18");
        assertEquals("已确认发货", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Seed.order(order.getId()).getStatus());

        Seed.signInAs(car);
        OrderInfoActivity send = open(order, 1, false);
        assertEquals("确认送达", text(send.tvOrderStatus1));
        Seed.click(send.tvOrderStatus1);
        Seed.confirm();
        // Confirming delivery only sends a reminder to the goods owner, so the test waits for the
        // toast and checks the owner's newest message instead of a status.
        Backend.await(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Seed.messages(goods).get(0).startsWith("车辆已送达"));

        Seed.signInAs(goods);
        OrderInfoActivity receive = open(order, 0, false);
        assertEquals("收货确认", text(receive.tvOrderStatus1));
        Seed.click(receive.tvOrderStatus1);
        enter(receive, "18");
        // Receipt with quantity 18 takes the order to status 3. Afterwards the goods owner sees it
        // finished, with no action button, and the car side gets a button to order again.
        assertEquals(3, Seed.order(order.getId()).getStatus());
        OrderInfoActivity done = open(order, 0, false);
        assertEquals("订单已完成", text(done.tvCarStutus));
        assertEquals(View.GONE, done.tvOrderStatus1.getVisibility());
        assertEquals(View.VISIBLE, done.tvDeliverUser.getVisibility());
        Seed.signInAs(car);
        OrderInfoActivity again = open(order, 1, false);
        assertEquals("再来一单", text(again.tvOrderStatus0));
        Seed.click(again.tvOrderStatus0);
        Intent task = Seed.started();
        assertEquals(FindGoodsInfoActivity.class.getName(), task.getComponent().getClassName());
        // The order-again button opens the goods task the order came from, passing its id as an
        // int.
        assertEquals(order.getGoods_side_task_id(), task.getIntExtra("id", 0));
    }

    @Test
    public void cancellingAsksToCallTheDriverFirstAndNeedsTheRightToShip() {
        Auth goods = Seed.goodsOwner();
        Auth car = Seed.carOwner();
        OrderBean order = goodsOrder(goods, car);
        Seed.signInAs(goods);
        OrderInfoActivity screen = open(order, 0, false);
        assertEquals("撤单", text(screen.tvOrderStatus3));
        Seed.click(screen.tvContactTerrace);
        assertTrue(dialog().contains("028-85550101"));
        Seed.click(screen.tvOrderStatus3);
        // The first cancel tap only asks the user to contact the other side. Confirming that opens
        // a dialog that shows the driver's phone from carBean.
        assertTrue(dialog().contains("撤单需先联系对方"));
        Seed.confirm();
        Backend.await(() -> dialog().contains("联系司机"));
        assertTrue(dialog().contains(screen.carBean.getPhone()));
        ShadowDialog.getLatestDialog().dismiss();
        // Once that dialog is dismissed, a second tap asks for the cancel itself. Confirming
        // closes the screen, sets status 4 and leaves a message for the car owner.
        Seed.click(screen.tvOrderStatus3);
        assertTrue(dialog().contains("您确认取消订单吗？"));
        Seed.confirm();
        Backend.await(screen::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Seed.order(order.getId()).getStatus());
        assertTrue(Seed.messages(car).get(0).startsWith("订单已撤销"));

        // a team member with only the take-order right may not confirm shipping
        OrderBean arrived = goodsOrder(goods, Seed.carOwner());
        // A second order, with a new car owner, is moved on with carChange so that the goods side
        // is offered the shipping button.
        Seed.done(Backend.service(OrderService.class).carChange(arrived.getId() + ""));
        Seed.signInAs(Seed.driverOf(goods));
        OrderInfoActivity member = open(arrived, 0, false);
        Seed.click(member.tvOrderStatus1);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // The refusal shows only a toast, and no quantity sheet is attached.
        assertNull(sheet(member));
    }

    @Test
    public void loadingOnlyOrderShowsItsLoadingPlace() {
        Auth goods = Parties.user("goods");
        // Builds an order between two users through Parties, with 1 as the last argument. For this
        // order only the loading-place row shows, filled from the outset title.
        OrderBean order = Parties.order(goods, Parties.user("car"), 1);
        Seed.signInAs(goods);
        OrderInfoActivity screen = open(order, 0, false);
        assertEquals(View.VISIBLE, screen.llCome.getVisibility());
        assertEquals(order.getOutset_title(), text(screen.tvComePlace));
        assertEquals(View.GONE, screen.llIn.getVisibility());
    }

    @Test
    public void siteConfirmsUnloadingInTheSheetOpenedFromItsList() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth car = Seed.carOwner();
        CarBean truck = Seed.car(car);
        Seed.applyCon(car, truck, task.getId(), "1");
        OrderBean order = Seed.agreeCon(site, task.getId());
        Seed.signInAs(site);
        // Opened with type 2 from the list, so isCon is set and the quantity sheet is already
        // showing without a tap.
        OrderInfoActivity screen = open(order, 2, true);
        assertEquals(task.getSite_name(), text(screen.tvComePlace)); // the task's place, though the car has no driver
        assertEquals(Arrays.asList("确认卸货", "撤单"), Arrays.asList(text(screen.tvOrderStatus1), text(screen.tvOrderStatus2)));
        SureCarFragment sheet = sheet(screen);
        // The sheet shows the number of the car that applied.
        assertEquals(truck.getCar_number(), ((MyItemTextView) sheet.getView().findViewById(R.id.tv_car_number)).getMsg());
        // Confirming with an empty quantity only shows a toast and leaves the screen open, so
        // enter can still be used afterwards.
        Seed.click(sheet.getView().findViewById(R.id.tv_sure_goods));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        enter(screen, "20");
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Seed.order(order.getId()).getStatus());
    }
}
