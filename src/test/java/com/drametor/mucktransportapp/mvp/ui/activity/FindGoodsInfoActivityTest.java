/*
 * Robolectric tests that drive the goods-task detail screen against the test backend. Each test
 * seeds users, cars and tasks on the server, opens the detail by task id and clicks 接单. It then
 * launches whichever picker the captured intent names, by hand and with that intent's extras, so
 * each step checks both the intent one screen builds and what the next screen does with it.
 * Freight tasks end in an application stored on the server. Payment tasks instead go to the
 * order-confirming page and apply nothing. The backend is started once per class in startServer.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 25, 26, 28 and J4 for a goods task: detail, 接单, picking an own or a team car, the application on the server, route. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsInfoActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Puts the task id under "id" and launches the detail. It then blocks until the goods name is
     * filled and AuthManager holds a permission, so callers can read the fields and click 接单
     * without racing the load.
     */
    private static FindGoodsInfoActivity open(FindGoodsBean task) {
        Bundle extras = new Bundle();
        extras.putInt("id", task.getId());
        FindGoodsInfoActivity screen = Seed.launch(FindGoodsInfoActivity.class, extras);
        Backend.await(() -> screen.tvGoodsName.length() > 0 && AuthManager.getPermission() != null);
        return screen;
    }

    /**
     * Reads the target class of an explicit intent; an intent with no component would throw a
     * NullPointerException here.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * A car owner with exactly one car: the detail shows the seeded task, 接单 opens
     * CarListActivity, and picking the single row and confirming files one application for that
     * car.
     */
    @Test
    public void carOwnerTakesGoodsTaskWithOwnCar() {
        FindGoodsBean task = Seed.goodsTask(Seed.goodsOwner(), "freight", 0);
        CarBean car = Seed.car(Seed.carOwner());
        FindGoodsInfoActivity detail = open(task);
        assertEquals(task.getOutset_title(), detail.tvOutsetTitle.getText().toString());
        assertEquals("渣土", detail.tvGoodsName.getText().toString());
        // The taken count and the total are separate views, so the total carries its own leading
        // slash.
        assertEquals("0", detail.tvOrderDriver.getText().toString());
        assertEquals("/3", detail.tvAllOrderDriver.getText().toString());
        assertEquals("连场运费：¥20.00/方", detail.tvWayMoney.getText().toString());
        assertEquals("自卸车", detail.tvCarCondition.getText().toString());
        assertEquals(5, detail.lvFindTag.getAdapter().getItemCount());

        Seed.click(detail.tvOrderReminder);
        Intent next = Seed.started();
        assertEquals(CarListActivity.class.getName(), name(next));
        // The flag marks the pick as being for a goods task; the picker is then launched with
        // these same extras rather than followed automatically.
        assertTrue(next.getBooleanExtra("isGoods", false));
        CarListActivity pick = Seed.launch(CarListActivity.class, next.getExtras());
        // One row, because the owner seeded exactly one car.
        Backend.await(() -> pick.carAdapter.getData().size() == 1);
        Seed.click(Seed.row(pick.lvCar, 0).findViewById(R.id.rl_item));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("申请成功，请等待对方同意", ShadowToast.getTextOfLatestToast());
        // A successful application finishes the detail screen as well as the picker.
        assertTrue(detail.isFinishing());
        // Checks the server side: exactly one application for this task, and it is for the seeded
        // car.
        List<CarBean> applied = Seed.carApplies(task.getId());
        assertEquals(1, applied.size());
        assertEquals(car.getId(), applied.get(0).getId());
    }

    /**
     * Once the car owner has a driver, 接单 starts UserCarGoodsActivity instead of CarListActivity.
     */
    @Test
    public void teamDriverTakesGoodsTaskWithTeamCar() {
        FindGoodsBean task = Seed.goodsTask(Seed.goodsOwner(), "freight", 0);
        Auth boss = Seed.carOwner();
        CarBean car = Seed.car(boss);
        Seed.driverOf(boss);
        FindGoodsInfoActivity detail = open(task);
        // The private carBean field is read by reflection, and the click waits until it is set so
        // it runs after that load.
        Backend.await(() -> ReflectionHelpers.getField(detail, "carBean") != null);
        Seed.click(detail.tvOrderReminder);
        Intent next = Seed.started();
        assertEquals(UserCarGoodsActivity.class.getName(), name(next));

        UserCarGoodsActivity pick = Seed.launch(UserCarGoodsActivity.class, next.getExtras());
        Seed.click(Seed.row(pick.lvAgreee, 0).findViewById(R.id.rl_item));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("申请成功，请等待对方同意", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(car.getId(), Seed.carApplies(task.getId()).get(0).getId());
    }

    /**
     * With a payment task, picking a car confirms nothing on the spot: the pick goes to
     * SureOrderActivity and the server stays without applications.
     */
    @Test
    public void paymentTasksGoToConfirmingPageRouteAndLoginGate() {
        FindGoodsBean task = Seed.goodsTask(Seed.goodsOwner(), "payment", 0);
        Auth boss = Seed.carOwner();
        Seed.car(boss);
        FindGoodsInfoActivity detail = open(task);
        Seed.click(detail.tv_truck_distance);
        Intent route = Seed.started();
        // The distance view opens RouteActivity with a LatBean under "extra" that carries the
        // seeded start and end addresses.
        assertEquals(RouteActivity.class.getName(), name(route));
        LatBean lat = route.getParcelableExtra("extra");
        assertEquals("武侯区工地路1号", lat.getStart());
        assertEquals("双流区消纳路2号", lat.getEnd());

        // the car side pays the goods: owner's car goes to the confirming page, nothing applied yet
        Seed.click(detail.tvOrderReminder);
        // No confirm step follows here: for a payment task, tapping the row itself starts the
        // confirming page.
        CarListActivity pick = Seed.launch(CarListActivity.class, Seed.started().getExtras());
        Backend.await(() -> pick.carAdapter.getData().size() == 1);
        Seed.click(Seed.row(pick.lvCar, 0).findViewById(R.id.rl_item));
        Intent sure = Seed.started();
        assertEquals(SureOrderActivity.class.getName(), name(sure));
        // The confirming page gets the task under "extra" and the chosen cars as a list under
        // "type".
        assertEquals(task.getId(), sure.<FindGoodsBean>getParcelableExtra("extra").getId());
        assertEquals(1, sure.<CarBean>getParcelableArrayListExtra("type").size());

        // and so does a team driver's pick
        Seed.driverOf(boss);
        // A second detail screen on the same task, opened after the driver is added.
        FindGoodsInfoActivity detail2 = open(task);
        Backend.await(() -> ReflectionHelpers.getField(detail2, "carBean") != null);
        Seed.click(detail2.tvOrderReminder);
        UserCarGoodsActivity pick2 = Seed.launch(UserCarGoodsActivity.class, Seed.started().getExtras());
        Seed.click(Seed.row(pick2.lvAgreee, 0).findViewById(R.id.rl_item));
        assertEquals(SureOrderActivity.class.getName(), name(Seed.started()));
        // Neither pick wrote an application.
        assertTrue(Seed.carApplies(task.getId()).isEmpty());

        // signed out meanwhile: 接单 leads to the login screen
        AuthManager.clear();
        Seed.click(detail2.tvOrderReminder);
        assertEquals(LoginActivity.class.getName(), name(Seed.started()));
    }
}
