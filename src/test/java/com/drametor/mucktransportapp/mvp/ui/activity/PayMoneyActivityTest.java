package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Cashier (收银台) rules; paying itself is covered by the deposit and fuel card tests. */
@RunWith(RobolectricTestRunner.class)
public class PayMoneyActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void refusesNothingToPayAndWhatTheChosenMethodCannotPay() {
        Auth auth = Backend.signIn();
        PayMoneyActivity nothing = Robolectric.buildActivity(PayMoneyActivity.class, new Intent()).setup().get();
        tap(nothing, R.id.tv_order_pay);
        assertEquals("支付金额不能小于0", ShadowToast.getTextOfLatestToast());
        assertFalse(nothing.isFinishing());

        // 支付宝 is sent as such and, with no payment service here, stays unpaid; back on the balance, a deposit above it is refused.
        PayMoneyActivity deposit = Robolectric.buildActivity(PayMoneyActivity.class, new Intent().putExtra("extra", 6000.0)).setup().get();
        tap(deposit, R.id.ll_alipay);
        tap(deposit, R.id.tv_order_pay);
        Backend.await(() -> "支付宝/微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        tap(deposit, R.id.ll_balance);
        tap(deposit, R.id.tv_order_pay);
        Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(deposit.isFinishing());
        assertEquals(0.0, Backend.service(BankService.class).checkCash(auth.getId()).blockingFirst().getData().getUser_pledge_money(), 0.001);
        assertEquals(5000.0, BalanceActivityTest.balanceOf(auth), 0.001);
    }
}
