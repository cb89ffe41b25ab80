package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.Observable;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitDialog;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitList;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.row;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trade bills (交易账单) and a bill entry's detail; the totals fill the default 470dp screen, so a common phone height is used. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class FinanceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void goodsOwnerSeesFreightPaidAndOpensTheEntryAndItsOrder() {
        Auth carOwner = Backend.signIn();
        Auth goodsOwner = Backend.signIn();
        freightOrder(carOwner, goodsOwner);
        FinanceActivity bills = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.lv_finance);
        awaitList(list, "支付运费", true);
        assertEquals("货方总账单", ((MyItemTextView) bills.findViewById(R.id.tv_account_type)).getMsg());
        assertEquals("当前明细1笔", text(bills, R.id.tv_total_order));
        assertEquals("200.00", text(bills, R.id.tv_freight_out));
        assertEquals("200.00", text(bills, R.id.tv_all_out));
        assertEquals("0.00", text(bills, R.id.tv_all_come));
        assertTrue(texts(row(list, 0)).contains("-200.00"));

        tap(row(list, 0));
        Intent open = shadowOf(bills).getNextStartedActivity();
        assertEquals(FinanceInfoActivity.class.getName(), open.getComponent().getClassName());
        FinanceInfoActivity entry = Robolectric.buildActivity(FinanceInfoActivity.class, open).setup().get();
        FinanceEntity paid = Backend.service(BankService.class).getParticulars(goodsOwner.getId(), 1, 10).blockingFirst().getData().get(0);
        assertTrue(texts(entry.findViewById(R.id.tv_info_money_type)).contains("运费\n200.00"));
        assertEquals("200.00", ((MyItemTextView) entry.findViewById(R.id.tv_info_moeny)).getMsg());
        assertEquals(paid.getOrder_number(), ((MyItemTextView) entry.findViewById(R.id.tv_info_order)).getMsg());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tv_info_carNo).getVisibility());
        tap(entry, R.id.tv_info_order);
        Intent order = shadowOf(entry).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(String.valueOf(paid.getOrder_id()), order.getStringExtra("id"));
        assertTrue(order.getBooleanExtra("contact", false));
    }

    @Test
    public void billTypeAndDateRangeNarrowTheBills() {
        Auth carOwner = Backend.signIn();
        Auth goodsOwner = Backend.signIn();
        freightOrder(carOwner, goodsOwner);
        verifyCarOwner(goodsOwner);
        FinanceActivity bills = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.lv_finance);
        awaitList(list, "支付运费", true);

        tap(bills, R.id.tv_account_type);
        ListView types = ((AlertDialog) awaitDialog(null)).getListView();
        assertEquals(2, types.getCount());
        assertEquals("车方总账单", types.getItemAtPosition(1));
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        awaitList(list, "支付运费", false);
        assertEquals("当前明细0笔", text(bills, R.id.tv_total_order));

        tap(bills, R.id.tv_account_type);
        types = ((AlertDialog) awaitDialog(null)).getListView();
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        awaitList(list, "支付运费", true);
        tap(bills, R.id.iv_time);
        ShadowActivity.IntentForResult range = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(TimeActivity.class.getName(), range.intent.getComponent().getClassName());
        assertTrue(range.intent.getBooleanExtra("type", false));
        shadowOf(bills).receiveResult(range.intent, Activity.RESULT_OK, new Intent().putExtra("start", "2000-01-01").putExtra("end", "2000-01-31"));
        assertEquals("2000-01-01~2000-01-31", text(bills, R.id.tv_time));
        awaitList(list, "支付运费", false);
        assertEquals("0.00", text(bills, R.id.tv_all_out));
    }

    /** The goods owner publishes a freight task, the car owner applies with a car, the goods owner agrees and pays from the balance. */
    private static void freightOrder(Auth carOwner, Auth goodsOwner) {
        verifyCarOwner(carOwner);
        CarService cars = Backend.service(CarService.class);
        ok(cars.addCar("", carOwner.getId(), "成都", 0, "", "川A" + carOwner.getPhone().substring(6), 1, "自卸车",
                "6", "2.5", "2", "20", "30", "", "", "", "", "", "", "", "", ""));
        int carId = cars.carList(1, 10, carOwner.getId()).blockingFirst().getData().get(0).getId();
        int staffId = Backend.service(EmployeeService.class).queryStaff(carOwner.getId()).blockingFirst().getData().getId();

        ok(Backend.service(UserService.class).userGoodsApply("0", goodsOwner.getId() + "", goodsOwner.getPhone(), "货场", "地址",
                "104.04", "30.64", "", "100", "", ""));
        GoodsService goods = Backend.service(GoodsService.class);
        ok(goods.publishTask(goodsOwner.getId(), 0, "装货点", "装货地址", "104.04", "30.64", "卸货点", "卸货地址",
                "2020-01-01 00:00:00", "2099-12-31 23:59:59", "104.10", "30.70", "10", "1", "", "1", "渣土", "3", "车", "200",
                "0", "0", "freight", "[]", "[]", "", "", "", "成都", "", "", ""));
        int taskId = goods.myTaskList(1, 10, goodsOwner.getId(), 1).blockingFirst().getData().get(0).getId();
        ok(Backend.service(OrderService.class).carApplyGoods(taskId, staffId, carId + "", "", "0"));
        String applyId = goods.sideApplyList(1, 10, taskId).blockingFirst().getData().get(0).getApplyId();
        ok(goods.isAgree(applyId, 0, "1", "0", goodsOwner.getId()));
    }

    private static void verifyCarOwner(Auth user) {
        ok(Backend.service(UserService.class).carApply("0", user.getId() + "", user.getPhone(), "license.jpg", "", "", "", "运输公司", "", ""));
    }

    private static void ok(Observable<? extends BaseBean> call) {
        BaseBean reply = call.blockingFirst();
        assertTrue(reply.getMsg(), reply.isSuccess());
    }
}
