package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29, 30, 31: truck detail, accepting or refusing its application, pushing a goods or disposal task to it. */
@RunWith(RobolectricTestRunner.class)
public class CarActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static CarActivity open(CarBean car, FindGoodsBean task) {
        Bundle extras = new Bundle();
        extras.putParcelable("extra", car);
        if (task != null) {
            extras.putParcelable("type", task);
            extras.putBoolean("isAgree", true);
        }
        CarActivity screen = Seed.launch(CarActivity.class, extras);
        Backend.await(() -> screen.tvCarOwnerCount.length() > 0);
        return screen;
    }

    /** A goods task with one pending application of a new car owner's car; the publisher is signed in. */
    private static CarActivity applied(String moneyType, Auth[] carOwner) {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, moneyType, 0);
        carOwner[0] = Seed.carOwner();
        Seed.applyGoods(carOwner[0], Seed.car(carOwner[0]), task.getId());
        Seed.signInAs(goods);
        return open(Seed.carApplies(task.getId()).get(0), task);
    }

    /** Taps 推送任务 and returns the offered task kinds. */
    private static List<String> pushChoices(CarActivity screen) {
        Seed.click(screen.tvContactCarOwner);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return Arrays.asList(shadowOf(dialog).getItems()).stream().map(String::valueOf).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void publisherRefusesOrAgreesToTruckApplication() {
        Auth[] carOwner = new Auth[1];
        CarActivity refuse = applied("freight", carOwner);
        assertEquals(View.VISIBLE, refuse.llAgree.getVisibility());
        assertEquals(carOwner[0].getPhone(), refuse.tvCarOwnerName.getText().toString());
        assertEquals("已注册1辆渣土车", refuse.tvCarOwnerCount.getText().toString());
        Seed.click(refuse.findViewById(R.id.tv_refaued_employ));
        Seed.confirm();
        Backend.await(refuse::isFinishing);
        assertTrue(Seed.messages(carOwner[0]).get(0).startsWith("申请被拒绝"));

        CarActivity agree = applied("payment", carOwner);
        Seed.click(agree.findViewById(R.id.tv_agree_employ));
        Seed.confirm();
        Backend.await(agree::isFinishing);
        assertTrue(Seed.messages(carOwner[0]).get(0).startsWith("申请已同意"));

        // when the publisher pays the freight, agreeing goes through the paying page
        CarActivity pay = applied("freight", carOwner);
        Seed.click(pay.findViewById(R.id.tv_agree_employ));
        Intent sure = Seed.started();
        assertEquals(SureOrderActivity.class.getName(), sure.getComponent().getClassName());
        assertTrue(sure.getBooleanExtra("isAgree", false));
        assertEquals(1, sure.getParcelableArrayListExtra("type").size());
    }

    @Test
    public void goodsOwnerPushesGoodsTaskToTruck() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        Auth carOwner = Seed.carOwner();
        CarBean car = Seed.car(carOwner);
        Seed.signInAs(goods);
        CarActivity detail = open(car, null);
        assertEquals("推送任务", detail.tvContactCarOwner.getText().toString());
        assertEquals(Arrays.asList("货方任务", "消纳方任务"), pushChoices(detail));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = Seed.started();
        assertEquals(GoodsTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(car.getId(), next.getIntExtra("id", 0));

        GoodsTaskActivity pick = Seed.launch(GoodsTaskActivity.class, next.getExtras());
        Backend.await(() -> !pick.findAdapter.getData().isEmpty());
        assertEquals(task.getId(), pick.findAdapter.getData().get(0).getId());
        Seed.click(Seed.row(pick.lvFind, 0));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("任务推送：有新的货方任务推送给车辆" + car.getCar_number() + "：" + task.getOutset_title(), Seed.messages(carOwner).get(0));
    }

    @Test
    public void aPushThatFailsLetsGoOfTheScreen() {
        Auth goods = Seed.goodsOwner();
        Seed.goodsTask(goods, "freight", 0);
        Auth carOwner = Seed.carOwner();
        CarBean car = Seed.car(carOwner);
        Seed.signInAs(goods);
        Bundle extras = new Bundle();
        extras.putInt("id", car.getId());
        GoodsTaskActivity pick = Seed.launch(GoodsTaskActivity.class, extras);
        Backend.await(() -> !pick.findAdapter.getData().isEmpty());
        Backend.service(CarService.class).del(car.getId(), carOwner.getId()).blockingFirst(); // the owner removes the truck meanwhile
        Seed.click(Seed.row(pick.lvFind, 0));
        Seed.confirm();
        Backend.await(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pick.isFinishing());
    }

    @Test
    public void disposalSitePushesDisposalTaskToTruckAndOthersMayNotPush() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "payment", 86_400_000L);
        Auth carOwner = Seed.carOwner();
        CarBean car = Seed.car(carOwner);
        Seed.signInAs(carOwner);
        Seed.click(open(car, null).tvContactCarOwner);
        assertEquals("您不是货方或消纳方，请先去认证", ShadowToast.getTextOfLatestToast());

        Seed.signInAs(site);
        CarActivity detail = open(car, null);
        assertEquals(Arrays.asList("消纳方任务"), pushChoices(detail));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = Seed.started();
        assertEquals(AbsorotiveTaskActivity.class.getName(), next.getComponent().getClassName());

        AbsorotiveTaskActivity pick = Seed.launch(AbsorotiveTaskActivity.class, next.getExtras());
        Backend.await(() -> !pick.adapter.getData().isEmpty());
        assertEquals(task.getId(), pick.adapter.getData().get(0).getId());
        Seed.click(Seed.row(pick.lvFind, 0));
        Seed.confirm();
        Backend.await(pick::isFinishing);
        assertEquals("任务推送：有新的消纳方任务推送给车辆" + car.getCar_number() + "：" + task.getSite_name(), Seed.messages(carOwner).get(0));
    }
}
