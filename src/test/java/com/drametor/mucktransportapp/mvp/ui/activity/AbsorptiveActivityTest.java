/*
 * Tests the disposal-task detail screen and where its take-order button leads for each kind of
 * user. A car owner picks a goods type and own car; a team driver picks a team car; a driver who
 * is also a goods owner chooses a role; users with no car are refused. Tasks and users are seeded
 * on the test backend. Each pick screen is launched from the extras of the intent the previous
 * screen started. The outcome is checked against the server's list of car applications.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrdersActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24, 26, 27 and J4 for a disposal task: detail, 立即接单, picking a car, the application on the server, or the role (goods: publishing goods for the task). */
@RunWith(RobolectricTestRunner.class)
public class AbsorptiveActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Passes only the task id, so the screen loads the task itself.
     */
    private static AbsorptiveActivity open(AbsorptiveTaskBean task) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("id", task.getId());
        AbsorptiveActivity screen = Seed.launch(AbsorptiveActivity.class, extras);
        // Both the task bean and the service-fee text arrive asynchronously. Waiting for both
        // keeps later assertions from reading an empty screen.
        Backend.await(() -> screen.bean != null && ((TextView) screen.findViewById(R.id.tv_service_new_present)).length() > 0);
        return screen;
    }

    @Test
    public void carOwnerPicksGoodsTypeAndOwnCarAndApplies() {
        AbsorptiveTaskBean task = Seed.conTask(Seed.conOwner(), "payment", 86_400_000L);
        Auth owner = Seed.carOwner();
        CarBean car = Seed.car(owner);
        AbsorptiveActivity detail = open(task);
        // Waits until the screen has marked the signed-in user as car side. That flag decides
        // which pick screen the button opens.
        Backend.await(() -> detail.isCar);
        assertEquals(task.getSite_name(), ((TextView) detail.findViewById(R.id.tv_absorptive_name)).getText().toString());
        // The first goods type is selected by default, at ¥20 per unit, with a 3.0% service fee.
        assertEquals("货款：¥20/方", detail.tvAbsorptiveMoney.getText().toString());
        assertEquals("3.0%", detail.tvServiceNewPresent.getText().toString());

        // Tapping the second goods tag (index 1) switches the price to ¥30 and the goods id to
        // "2". That id travels to the car list and onto the application.
        Seed.click(Seed.row(detail.tagGoods, 1));
        assertEquals("货款：¥30/方", detail.tvAbsorptiveMoney.getText().toString());
        Seed.click(detail.tvOrderReminder);
        Intent next = Seed.started();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        // isGoods is false because the user applies as the car side.
        assertFalse(next.getBooleanExtra("isGoods", true));
        assertEquals("2", next.<GoodsListBean>getParcelableExtra("type").getGoodsId());

        CarListActivity pick = Seed.launch(CarListActivity.class, next.getExtras());
        Backend.await(() -> pick.carAdapter.getData().size() == 1);
        // Picking a car and confirming sends the application and closes the list.
        Seed.click(Seed.row(pick.lvCar, 0).findViewById(R.id.rl_item));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("申请成功，请等待对方同意", ShadowToast.getTextOfLatestToast());
        List<CarBean> applied = Seed.conCarApplies(task.getId());
        assertEquals(1, applied.size());
        assertEquals(car.getId(), applied.get(0).getId());
        // The server stores the goods type that was picked on the detail screen, not the default.
        assertEquals("2", applied.get(0).getGoods_id());
    }

    @Test
    public void teamDriverPicksTeamCarAndApplies() {
        AbsorptiveTaskBean task = Seed.conTask(Seed.conOwner(), "payment", 86_400_000L);
        Auth boss = Seed.carOwner();
        CarBean car = Seed.car(boss);
        Seed.driverOf(boss);
        AbsorptiveActivity detail = open(task);
        // A team driver has no own car side (isCar stays false). The screen instead loads a team
        // car into carBean, and the button then opens UserCarActivity.
        Backend.await(() -> detail.carBean != null);
        assertFalse(detail.isCar);
        Seed.click(detail.tvOrderReminder);
        Intent next = Seed.started();
        assertEquals(UserCarActivity.class.getName(), next.getComponent().getClassName());

        UserCarActivity pick = Seed.launch(UserCarActivity.class, next.getExtras());
        Seed.click(Seed.row(pick.lvAgreee, 0).findViewById(R.id.rl_item));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("申请成功，请等待对方同意", ShadowToast.getTextOfLatestToast());
        List<CarBean> applied = Seed.conCarApplies(task.getId());
        assertEquals(car.getId(), applied.get(0).getId());
        // No tag was tapped, so the default goods type "1" is applied.
        assertEquals("1", applied.get(0).getGoods_id());
    }

    @Test
    public void goodsOwnerDrivingForATeamChoosesToPublishGoodsForTheTask() {
        AbsorptiveTaskBean task = Seed.conTask(Seed.conOwner(), "payment", 86_400_000L);
        Auth boss = Seed.carOwner();
        Seed.car(boss);
        Auth member = Seed.driverOf(boss);
        // Also registers the team member as a goods-side user. Because of that, picking a car asks
        // which role to act in instead of applying at once.
        Seed.done(Backend.service(UserService.class).userGoodsApply("", member.getId() + "", member.getPhone(), "工地" + member.getId(),
                "武侯区工地路1号", "104.05", "30.62", "", "武侯区", "30", ""));
        AbsorptiveActivity detail = open(task);
        Backend.await(() -> detail.carBean != null);
        Seed.click(detail.tvOrderReminder);
        UserCarActivity pick = Seed.launch(UserCarActivity.class, Seed.started().getExtras());
        Seed.click(Seed.row(pick.lvAgreee, 0).findViewById(R.id.rl_item));
        AlertDialog roles = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("货方身份", roles.getListView().getAdapter().getItem(0));
        assertEquals("车方身份", roles.getListView().getAdapter().getItem(1));
        // Choosing the goods role leads to publishing goods for this task with the default goods
        // type, rather than applying with the car.
        shadowOf(roles).clickOnItem(0);
        Intent post = Seed.started();
        assertEquals(PostGoodsActivityActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(task.getId(), post.<AbsorptiveTaskBean>getParcelableExtra("extra").getId());
        assertEquals("1", post.<GoodsListBean>getParcelableExtra("type").getGoodsId());
    }

    @Test
    public void takingOrderIsRefusedOrRoutedByTaskAndRole() {
        // expired task: the button is greyed out (its tap toast goes through utilcode's ToastUtils, which needs androidx.core)
        Auth site = Seed.conOwner();
        // A task that ended a minute ago.
        AbsorptiveTaskBean expired = Seed.conTask(site, "payment", -60_000L);
        Seed.carOwner();
        // On an expired task the take-order button is disabled outright.
        assertFalse(open(expired).tvOrderReminder.isEnabled());

        // a user without a car side and without team cars
        AbsorptiveTaskBean open = Seed.conTask(site, "processingFee", 86_400_000L);
        // Signs in a fresh user who is neither car side nor part of a team.
        Backend.signIn();
        AbsorptiveActivity plain = open(open);
        Seed.click(plain.tvOrderReminder);
        assertEquals("暂无车辆信息", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast; no screen is started.
        assertNull(Seed.started());

        // a team driver on a task whose processing fee the car side pays goes to the confirming page
        Auth boss = Seed.carOwner();
        Seed.car(boss);
        Seed.driverOf(boss);
        AbsorptiveActivity detail2 = open(open);
        Backend.await(() -> detail2.carBean != null);
        // On a processingFee task the pick leads to a confirming page instead of an application.
        Seed.click(detail2.tvOrderReminder);
        UserCarActivity pick = Seed.launch(UserCarActivity.class, Seed.started().getExtras());
        Seed.click(Seed.row(pick.lvAgreee, 0).findViewById(R.id.rl_item));
        Intent sure = Seed.started();
        assertEquals(SureOrdersActivity.class.getName(), sure.getComponent().getClassName());
        // The confirming page gets the picked cars as a list under "type" and the goods type under
        // "contact".
        assertEquals(1, sure.<CarBean>getParcelableArrayListExtra("type").size());
        assertEquals("1", sure.<GoodsListBean>getParcelableExtra("contact").getGoodsId());
        // Nothing is applied yet, so the server has no car applications for the task.
        assertTrue(Seed.conCarApplies(open.getId()).isEmpty());
    }
}
