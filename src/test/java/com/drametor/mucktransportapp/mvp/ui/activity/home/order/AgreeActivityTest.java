/*
 * Checks the goods owner's applicant screen. For a "payment" task, the owner refuses the first of
 * two applicants and then agrees to the other. For a "freight" task, agreeing goes to the paying
 * page instead. Data is seeded through Seed and the backend, and the screen is opened with the
 * task under "extra". Results are read back from each car owner's messages, the remaining
 * applications and the goods owner's orders. The instance subscribes to the default EventBus only
 * around the two decisions, to count CloseEvents.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.ui.activity.CarActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 31 / J9: the goods owner refuses or agrees to the cars that applied for a goods task. */
@RunWith(RobolectricTestRunner.class)
public class AgreeActivityTest {
    /**
     * Filled by onEvent while the test is registered on the default bus; read once both screens
     * have finished.
     */
    private final List<CloseEvent> closes = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        closes.add(event);
    }

    private static AgreeActivity open(FindGoodsBean task, int rows) {
        Bundle extras = new Bundle();
        extras.putParcelable("extra", task);
        AgreeActivity screen = Seed.launch(AgreeActivity.class, extras);
        // Waits for the exact number of applicant rows, so row 0 exists before it is used.
        Backend.await(() -> screen.agreeAdapter.getData().size() == rows);
        return screen;
    }

    /** Ticks the first row and taps the button. */
    private static void decideFirst(AgreeActivity screen, int button) {
        // The decision buttons act on ticked rows, which is why an unticked agree only shows a
        // toast.
        Seed.click(Seed.row(screen.lvAgreee, 0).findViewById(R.id.cb_agree));
        Seed.click(screen.findViewById(button));
    }

    @Test
    public void ownerRefusesOneDriverAndAgreesToAnother() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "payment", 0);
        Auth first = Seed.carOwner();
        CarBean firstCar = Seed.car(first);
        Seed.applyGoods(first, firstCar, task.getId());
        Auth second = Seed.carOwner();
        CarBean secondCar = Seed.car(second);
        Seed.applyGoods(second, secondCar, task.getId());
        Seed.signInAs(goods);
        AgreeActivity refuse = open(task, 2);
        TextView request = Seed.row(refuse.lvAgreee, 0).findViewById(R.id.tv_employ_request);
        // The row text is the plate followed by the expected size, volume and type text.
        assertEquals(firstCar.getCar_number() + " 6米20方自卸车", request.getText().toString());
        Seed.click(refuse.tvAgreeEmploy);
        assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().register(this);
        try {
            decideFirst(refuse, R.id.tv_refaued_employ);
            Seed.confirm();
            // The screen finishes once the refusal is done, so finishing is the signal to check
            // the backend.
            Backend.await(refuse::isFinishing);
            assertTrue(Seed.messages(first).get(0).startsWith("申请被拒绝"));
            // One application is left: the second car's.
            assertEquals(1, Seed.carApplies(task.getId()).size());

            AgreeActivity agree = open(task, 1);
            decideFirst(agree, R.id.tv_agree_employ);
            Seed.confirm();
            Backend.await(agree::isFinishing);
            // Two CloseEvents are expected across the two decisions.
            assertEquals(2, closes.size());
        } finally {
            // Unregistering in finally keeps this instance off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
        assertTrue(Seed.messages(second).get(0).startsWith("申请已同意"));
        // The first of the goods owner's orders, for status argument 1, is expected to be the
        // agreed car's.
        OrderBean order = Seed.ok(Backend.service(GoodsService.class).getOrder(1, 10, goods.getId(), 1)).get(0);
        assertEquals(secondCar.getCar_number(), order.getCar_number());
        assertTrue(Seed.carApplies(task.getId()).isEmpty());
    }

    @Test
    public void agreeingToCarriageOwnerPaysGoesThroughPayingPageAndRowOpensTruck() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        Auth car = Seed.carOwner();
        Seed.applyGoods(car, Seed.car(car), task.getId());
        Seed.signInAs(goods);
        AgreeActivity screen = open(task, 1);
        decideFirst(screen, R.id.tv_agree_employ);
        // With a "freight" task, agreeing needs no confirm dialog. It starts SureOrderActivity
        // with the task, the isAgree flag and the ticked cars under "type".
        Intent pay = Seed.started();
        assertEquals(SureOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isAgree", false));
        assertEquals(task.getId(), ((FindGoodsBean) pay.getParcelableExtra("extra")).getId());
        ArrayList<CarBean> cars = pay.getParcelableArrayListExtra("type");
        assertEquals(screen.agreeAdapter.getData().get(0).getApplyId(), cars.get(0).getApplyId());

        // Tapping the row body, not its checkbox, opens CarActivity with the task under "type".
        Seed.click(Seed.row(screen.lvAgreee, 0));
        Intent truck = Seed.started();
        assertEquals(CarActivity.class.getName(), truck.getComponent().getClassName());
        assertEquals(task.getId(), ((FindGoodsBean) truck.getParcelableExtra("type")).getId());
        assertTrue(truck.getBooleanExtra("isAgree", false));
    }
}
