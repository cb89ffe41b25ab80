/*
 * Exercises the cashier screen, which charges the signed-in user's balance for an agreement or an
 * application. The pay helper builds the extras the paying pages pass, taps pay, and returns once
 * the screen finishes or any toast shows. The tests then read balances, orders and applications
 * straight from the backend services. CloseEvents are collected only while the test is registered
 * on the bus.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 36: the cashier pays from the balance when a publisher agrees to cars or a car side applies. */
@RunWith(RobolectricTestRunner.class)
public class PayStyleActivityTest {
    private final List<CloseEvent> closes = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        closes.add(event);
    }

    /**
     * Reads the account balance from the user approve reply.
     */
    private static double balance(Auth a) {
        return Seed.ok(Backend.service(UserService.class).userApprove(a.getId() + "")).getAccount_balance();
    }

    /** The extras the paying pages pass; the cashier's 付款 is tapped as the signed-in user. */
    private static PayStyleActivity pay(Object task, String ids, boolean agree, GoodsListBean goods) {
        Bundle extras = new Bundle();
        extras.putInt("isinvoice", 0);
        extras.putString("car_id", ids);
        // The money extra is only displayed and checked; the tests check what the backend charges
        // through the balance.
        extras.putString("money", "¥400.00");
        extras.putBoolean("isAgree", agree);
        // isCon follows from whether a goods entry is given, so site tasks must pass one.
        extras.putBoolean("isCon", goods != null);
        // The task is stored under extra in its own bean type; any object other than these two
        // beans fails the cast.
        if (task instanceof FindGoodsBean) extras.putParcelable("extra", (FindGoodsBean) task);
        else extras.putParcelable("extra", (AbsorptiveTaskBean) task);
        if (goods != null) extras.putParcelable("contact", goods);
        PayStyleActivity screen = Seed.launch(PayStyleActivity.class, extras);
        assertEquals("¥400.00", screen.tvPayAllMoney.getText().toString());
        Seed.click(screen.tvOrderPay);
        // Returns on either outcome, so callers that expect success await isFinishing themselves.
        // Because any toast counts, earlier toasts must be cleared before a call that expects
        // failure.
        Backend.await(() -> screen.isFinishing() || ShadowToast.shownToastCount() > 0);
        return screen;
    }

    @Test
    public void goodsOwnerPaysFreightAndCarSidePaysGoodsMoneyFromBalance() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean freight = Seed.goodsTask(goods, "freight", 0);
        Auth carrier = Seed.carOwner();
        Seed.applyGoods(carrier, Seed.car(carrier), freight.getId());
        Seed.signInAs(goods);
        EventBus.getDefault().register(this);
        try {
            Backend.await(pay(freight, Seed.carApplies(freight.getId()).get(0).getApplyId(), true, null)::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        // Agreeing posts a CloseEvent marked as an agreement, caught while the test is registered.
        assertTrue(closes.get(0).isAgree());
        // After paying for the agreed car, the goods owner's balance reads 4600 and exactly one
        // order exists.
        assertEquals(4600, balance(goods), 0.001);
        assertEquals(1, Seed.ok(Backend.service(GoodsService.class).getOrder(1, 10, goods.getId(), 1)).size());

        FindGoodsBean payment = Seed.goodsTask(goods, "payment", 0);
        Auth buyer = Seed.carOwner();
        CarBean car = Seed.car(buyer);
        Seed.signInAs(buyer);
        // The car side passes its own car id rather than an apply id, and paying records its
        // application.
        Backend.await(pay(payment, car.getId() + "", false, null)::isFinishing);
        assertEquals(4600, balance(buyer), 0.001);
        assertEquals(1, Seed.carApplies(payment.getId()).size());

        // 支付宝/微信 can't be had here: paying with them is answered unpaid and nothing is applied for
        FindGoodsBean alipay = Seed.goodsTask(goods, "payment", 0);
        // The apply call needs the buyer's staff id, which is looked up through queryStaff.
        int staff = Seed.ok(Backend.service(EmployeeService.class).queryStaff(buyer.getId())).getId();
        BaseBean unpaid = Backend.service(OrderService.class).carApplyGoods(alipay.getId(), staff, car.getId() + "", "2", "0").blockingFirst();
        assertEquals("支付宝/微信支付未完成", unpaid.getMsg());
        assertEquals(0, Seed.carApplies(alipay.getId()).size());

        // a balance short of the money keeps the cashier open
        BankService bank = Backend.service(BankService.class);
        Seed.done(bank.bankAdd(buyer.getId() + "", "车主", "工商银行", "6222000011112222"));
        // Withdrawing 4500 from the 4600 left after the earlier payment leaves less than the ¥400
        // asked for.
        Seed.done(bank.withdraw(buyer.getId(), Seed.ok(bank.bankList(buyer.getId() + "")).get(0).getId(), "4500"));
        // Clearing the toasts stops the helper's toast check from returning on one shown earlier.
        ShadowToast.reset();
        PayStyleActivity poor = pay(Seed.goodsTask(goods, "payment", 0), car.getId() + "", false, null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(poor.isFinishing());
    }

    @Test
    public void siteAgreesPayingGoodsMoneyAndCarSidePaysDisposalFee() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean payment = Seed.conTask(site, "payment", 86_400_000L);
        Auth seller = Seed.carOwner();
        Seed.applyCon(seller, Seed.car(seller), payment.getId(), "1");
        Seed.signInAs(site);
        // The site agrees with an apply id and passes the task's first goods entry, which sets
        // isCon.
        Backend.await(pay(payment, Seed.conCarApplies(payment.getId()).get(0).getApplyId(), true,
                payment.getGoods_list().getGoodsList().get(0))::isFinishing);
        assertEquals(4600, balance(site), 0.001);
        assertEquals(1, Seed.ok(Backend.service(ConsumtiveService.class).orderList(1, 10, site.getId(), 2)).size());

        AbsorptiveTaskBean fee = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth carrier = Seed.carOwner();
        CarBean car = Seed.car(carrier);
        Seed.signInAs(carrier);
        Backend.await(pay(fee, car.getId() + "", false, fee.getGoods_list().getGoodsList().get(0))::isFinishing);
        // For a disposal fee, the car side is told to wait for the site to agree, yet its balance
        // is charged at once and the application is recorded.
        assertEquals("申请成功，请等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals(4600, balance(carrier), 0.001);
        assertEquals(1, Seed.conCarApplies(fee.getId()).size());
    }
}
