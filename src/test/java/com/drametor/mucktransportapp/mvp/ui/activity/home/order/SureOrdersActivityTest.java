/*
 * Checks the disposal task's paying page when the site agrees to one car. The page shows the site
 * name and the price of the chosen goods entry, then starts the cashier with the apply id, the
 * total and that entry. A driver of the site lacks the site's paying right, so it gets a toast and
 * no cashier.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 35: the disposal task's paying page totals the car's goods money and hands it to the cashier, behind the site's paying right. */
@RunWith(RobolectricTestRunner.class)
public class SureOrdersActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void siteAgreeingToACarPaysForItsGoods() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "payment", 86_400_000L);
        Auth owner = Seed.carOwner();
        Seed.applyCon(owner, Seed.car(owner), task.getId(), "2");
        CarBean applied = Seed.conCarApplies(task.getId()).get(0);
        // The task's second goods entry is the one passed as contact and forwarded to the cashier.
        GoodsListBean sand = task.getGoods_list().getGoodsList().get(1);
        Bundle extras = new Bundle();
        extras.putParcelable("extra", task);
        extras.putParcelable("contact", sand);
        extras.putParcelableArrayList("type", new ArrayList<>(java.util.Collections.singletonList(applied)));
        extras.putBoolean("isAgree", true);
        Seed.signInAs(site);
        SureOrdersActivity screen = Seed.launch(SureOrdersActivity.class, extras);
        assertEquals(task.getSite_name(), screen.tvStartAddr.getText().toString());
        assertEquals("预付货款", screen.tvMoneyType.getText().toString());
        // Unit price times quantity: 30.0 × 20.0 gives the ¥600.00 total.
        assertEquals("¥30.0/方 x 20.0方=", screen.tvMoneySub.getText().toString());
        assertEquals("¥600.00", screen.tvAllMoney.getText().toString());
        Seed.click(screen.btnSureAgree);
        Intent pay = Seed.started();
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        // For an agreement, the apply id goes through as car_id unchanged.
        assertEquals(applied.getApplyId(), pay.getStringExtra("car_id"));
        assertEquals("¥600.00", pay.getStringExtra("money"));
        assertEquals("砂石", ((GoodsListBean) pay.getParcelableExtra("contact")).getGoodsName());
        assertTrue(pay.getBooleanExtra("isCon", false) && pay.getBooleanExtra("isAgree", false));

        Seed.signInAs(Seed.driverOf(site));
        // The same extras are reused, so only the signed-in user differs.
        Seed.click(Seed.launch(SureOrdersActivity.class, extras).btnSureAgree);
        assertEquals("暂无消纳方支付权限", ShadowToast.getTextOfLatestToast());
        assertNull(Seed.started());
    }
}
