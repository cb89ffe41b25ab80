/*
 * Checks the goods task's paying page, which shows the route and the price breakdown for the cars
 * passed in, and on confirm starts the cashier with their ids and the total. The isAgree extra
 * chooses the side: true pays as the goods owner agreeing to applied cars, and false pays as a car
 * side applying with its own cars. A user without the matching paying right gets a toast and no
 * cashier.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 34: the goods task's paying page totals the cars' money and hands it to the cashier, behind the paying rights. */
@RunWith(RobolectricTestRunner.class)
public class SureOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static SureOrderActivity open(FindGoodsBean task, List<CarBean> cars, boolean agree) {
        Bundle extras = new Bundle();
        extras.putParcelable("extra", task);
        // The cars travel under the type key as a parcelable list.
        extras.putParcelableArrayList("type", new ArrayList<>(cars));
        extras.putBoolean("isAgree", agree);
        return Seed.launch(SureOrderActivity.class, extras);
    }

    @Test
    public void ownerAgreeingToTwoCarsPaysTheirFreight() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        for (int i = 0; i < 2; i++) {
            Auth car = Seed.carOwner();
            Seed.applyGoods(car, Seed.car(car), task.getId());
        }
        List<CarBean> applied = Seed.carApplies(task.getId());
        Seed.signInAs(goods);
        SureOrderActivity screen = open(task, applied, true);
        assertEquals(task.getOutset_title() + "→" + task.getPurpose_title(), screen.tvStartAddr.getText().toString());
        assertEquals("预付运款", screen.tvMoneyType.getText().toString());
        // The breakdown multiplies the unit price by the quantity: 20.0 × 40.0 gives the ¥800.00
        // shown for the two cars.
        assertEquals("¥20.0/方 x40.0方=", screen.tvMoneySub.getText().toString());
        assertEquals("单价×数量", ((TextView) ((ViewGroup) screen.tvMoneySub.getParent()).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, screen.llSend.getVisibility());
        assertEquals("¥800.00", screen.tvAllMoney.getText().toString());
        Seed.click(screen.btnSureAgree);
        Intent pay = Seed.started();
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        // Apply ids are joined with a comma, in the order the list holds them.
        assertEquals(applied.get(0).getApplyId() + "," + applied.get(1).getApplyId(), pay.getStringExtra("car_id"));
        assertEquals("¥800.00", pay.getStringExtra("money"));
        assertEquals(0, pay.getIntExtra("isinvoice", -1));

        Seed.signInAs(Seed.driverOf(goods));
        Seed.click(open(task, applied, true).btnSureAgree);
        // A driver of the goods owner lacks the goods-side paying right, so no activity is
        // started.
        assertEquals("暂无货方支付权限", ShadowToast.getTextOfLatestToast());
        assertNull(Seed.started());
    }

    @Test
    public void carSidePaysWithItsCarsAndNeedsTheCarPayingRight() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "payment", 0);
        Auth owner = Seed.carOwner();
        CarBean car = Seed.car(owner);
        Seed.signInAs(owner);
        SureOrderActivity screen = open(task, java.util.Collections.singletonList(car), false);
        assertEquals("预付货款", screen.tvMoneyType.getText().toString());
        Seed.click(screen.btnSureAgree);
        Intent pay = Seed.started();
        // When applying, car ids are passed instead of apply ids; one car on the payment task
        // totals ¥400.00.
        assertEquals(car.getId() + "", pay.getStringExtra("car_id"));
        assertEquals("¥400.00", pay.getStringExtra("money"));

        Seed.signInAs(goods);
        Seed.click(open(task, java.util.Collections.singletonList(car), false).btnSureAgree);
        // The goods owner has no car-side paying right, so confirming only shows this toast.
        assertEquals("暂无车方支付权限", ShadowToast.getTextOfLatestToast());
    }
}
