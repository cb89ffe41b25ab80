/*
 * Checks the disposal site's applicant screen. For a "processingFee" need, the site refuses one of
 * two cars and agrees to the other. For a "payment" need, agreeing goes to the paying page with
 * the car's goods. Unlike the goods-owner screen, each row has its own refuse and agree buttons,
 * so no row is ticked first. Results are read from the car owners' messages, the site's orders and
 * the remaining applications.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32 / J10: the disposal site refuses or agrees to the cars that applied for its disposal task. */
@RunWith(RobolectricTestRunner.class)
public class ConAgreeActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static ConAgreeActivity open(AbsorptiveTaskBean task, int rows) {
        Bundle extras = new Bundle();
        extras.putParcelable("extra", task);
        ConAgreeActivity screen = Seed.launch(ConAgreeActivity.class, extras);
        Backend.await(() -> screen.agreeAdapter.getData().size() == rows);
        return screen;
    }

    /**
     * Gives the owner a new car, applies it for the task with the given goods id, and returns the
     * car for later plate checks.
     */
    private static CarBean apply(AbsorptiveTaskBean task, Auth carOwner, String goodsId) {
        CarBean car = Seed.car(carOwner);
        Seed.applyCon(carOwner, car, task.getId(), goodsId);
        return car;
    }

    @Test
    public void siteRefusesOneCarAndAgreesToAnother() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth first = Seed.carOwner();
        CarBean firstCar = apply(task, first, "1");
        Auth second = Seed.carOwner();
        CarBean secondCar = apply(task, second, "1");
        Seed.signInAs(site);
        ConAgreeActivity refuse = open(task, 2);
        TextView request = Seed.row(refuse.lvAgreee, 0).findViewById(R.id.tv_employ_request);
        // Row 0 is the first car to apply.
        assertEquals(firstCar.getCar_number() + " 6米20方自卸车", request.getText().toString());
        Seed.click(Seed.row(refuse.lvAgreee, 0).findViewById(R.id.tv_refaued_employ));
        Seed.confirm();
        // The screen finishes once the refusal is done.
        Backend.await(refuse::isFinishing);
        assertTrue(Seed.messages(first).get(0).startsWith("申请被拒绝"));

        // Reopened, the list holds only the second car's application.
        ConAgreeActivity agree = open(task, 1);
        Seed.click(Seed.row(agree.lvAgreee, 0).findViewById(R.id.tv_agree_employ));
        Seed.confirm();
        Backend.await(agree::isFinishing);
        assertTrue(Seed.messages(second).get(0).startsWith("申请已同意"));
        // The site's orders for status argument 2 are expected to start with the agreed car.
        List<OrderBean> toUnload = Seed.ok(Backend.service(ConsumtiveService.class).orderList(1, 10, site.getId(), 2));
        assertEquals(secondCar.getCar_number(), toUnload.get(0).getCar_number());
        // Agreeing leaves no application waiting on the need.
        assertTrue(Seed.conCarApplies(task.getId()).isEmpty());
    }

    @Test
    public void agreeingWhenSitePaysGoesThroughPayingPageWithTheCarsGoods() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "payment", 86_400_000L);
        Auth car = Seed.carOwner();
        // Goods id "2" is expected to come back on the paying page as the 砂石 entry.
        apply(task, car, "2");
        Seed.signInAs(site);
        ConAgreeActivity screen = open(task, 1);
        Seed.click(Seed.row(screen.lvAgreee, 0).findViewById(R.id.tv_agree_employ));
        // No confirm dialog here: agreeing starts SureOrdersActivity directly.
        Intent pay = Seed.started();
        assertEquals(SureOrdersActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("砂石", ((GoodsListBean) pay.getParcelableExtra("contact")).getGoodsName());
        assertEquals(task.getId(), ((AbsorptiveTaskBean) pay.getParcelableExtra("extra")).getId());
        // Both isAgree and isCon must be set, and "type" carries the one applying car.
        assertTrue(pay.getBooleanExtra("isAgree", false) && pay.getBooleanExtra("isCon", false));
        assertEquals(1, pay.getParcelableArrayListExtra("type").size());
    }
}
