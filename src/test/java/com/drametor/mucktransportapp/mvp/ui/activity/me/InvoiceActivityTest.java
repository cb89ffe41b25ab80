/*
 * Builds a goods owner with n delivered and paid orders by calling the app's own API service
 * interfaces, then drives InvoiceActivity. Selecting rows updates the count-and-total line. The
 * next button sends the picked order ids and the total to OpenInvoiceActivity for a result. After
 * those orders are invoiced on the server and the result comes back, the list reloads empty. ok
 * and done unwrap BaseBean replies and fail the test with the server's message on any unsuccessful
 * call, so a broken setup step stops at that step. ownerWithPaidOrders is also used by
 * OpenInvoiceActivityTest.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.app.Activity;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Blocks for the first reply and asserts success, using the server message as the failure
     * text. It then returns the payload.
     */
    private static <T> T ok(Observable<? extends BaseBean<T>> call) {
        BaseBean<T> reply = call.blockingFirst();
        assertTrue(reply.getMsg(), reply.isSuccess());
        return reply.getData();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void done(Observable<BaseBean> call) {
        ok((Observable) call);
    }

    /** A signed-in goods owner whose task a car carried n times to the end, the freight (400.00 each) paid by the owner. */
    static Auth ownerWithPaidOrders(int n) {
        UserService users = Backend.service(UserService.class);
        GoodsService goods = Backend.service(GoodsService.class);
        OrderService orders = Backend.service(OrderService.class);
        Auth carOwner = Backend.signIn();
        // The car-owner application is sent first, ahead of adding the car and querying staff.
        done(users.carApply("", carOwner.getId() + "", carOwner.getPhone(), "", "", "", "", "车队", "", ""));
        CarService cars = Backend.service(CarService.class);
        // The plate is made distinct per signed-in user by taking the phone number from index 6
        // on.
        done(cars.addCar("", carOwner.getId(), "武侯区", 0, "", "川A" + carOwner.getPhone().substring(6), 1, "自卸车",
                "6", "2.5", "1.5", "20", "30", "", "", "", "", "", "", "车队", "3", "5"));
        // Takes the first car on page 1 of this owner's list, which is the car just added.
        CarBean car = ok(cars.carList(1, 10, carOwner.getId())).get(0);
        // The staff id from this car owner's record is what each order application is made under.
        int staff = ok(Backend.service(EmployeeService.class).queryStaff(carOwner.getId())).getId();

        Auth owner = Backend.signIn();
        done(users.userGoodsApply("", owner.getId() + "", owner.getPhone(), "工地", "武侯区工地路1号", "104.05", "30.62", "", "武侯区", "30", ""));
        // The task window runs from now to 86_400_000 ms (one day) later. Both ends are formatted
        // as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        done(goods.publishTask(owner.getId(), 2, "工地", "武侯区工地路1号", "104.05", "30.62", "消纳场", "双流区消纳路2号",
                f.format(new Date()), f.format(new Date(System.currentTimeMillis() + 86_400_000L)), "103.95", "30.50", "18.5", "3",
                "自卸车", "1", "渣土", "1", "方", "20", "", "", "freight", "", "", "", "0", "0", "武侯区", "", "", "1"));
        // Only one task was published, so the first entry on page 1 is its id.
        int task = ok(goods.myTaskList(1, 10, owner.getId(), 1)).get(0).getId();
        // Each round runs the whole order flow in this order: the car applies to the task, the
        // owner agrees to the first listed application, the order is fetched, then carChange,
        // delivery and confirmation follow. n rounds give n orders.
        for (int i = 0; i < n; i++) {
            done(orders.carApplyGoods(task, staff, car.getId() + "", "", "0"));
            done(goods.isAgree(ok(goods.sideApplyList(1, 10, task)).get(0).getApplyId(), 0, "1", "0", owner.getId()));
            // The first order on page 1 is taken as the one just created by the agreement.
            String order = ok(goods.getOrder(1, 10, owner.getId(), 1)).get(0).getId() + "";
            done(orders.carChange(order));
            done(goods.orderDelivery(order, "20", 1, owner.getId()));
            done(goods.orderConfirm(order, "20", 1, owner.getId()));
        }
        return owner;
    }

    @Test
    public void pickedOrdersGoToTheInvoiceFormAndLeaveTheListOnceInvoiced() {
        Auth owner = ownerWithPaidOrders(2);
        InvoiceActivity page = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // Both paid orders must be listed before any tap.
        Backend.await(() -> page.invoiceAdapter.getData().size() == 2);
        page.findViewById(R.id.tv_invoice_next).performClick();
        Backend.await(() -> true);
        assertEquals("请选择订单!", ShadowToast.getTextOfLatestToast());

        // Tapping one row selects it, and the total line then reads one order at 400.00.
        CouponActivityTest.row(page.lvInvoice, 0).performClick();
        Backend.await(() -> true);
        assertEquals("1个订单,共400.00元", page.tvAllCount.getText().toString());
        // The checkbox is marked pressed before the click, as a touch would leave it. The click
        // then selects every row, giving 2 × 400.00 = 800.00.
        page.cbInvoiceAll.setPressed(true);
        page.cbInvoiceAll.performClick();
        Backend.await(() -> true);
        assertEquals("2个订单,共800.00元", page.tvAllCount.getText().toString());

        page.findViewById(R.id.tv_invoice_next).performClick();
        Backend.await(() -> true);
        // The form is started for a result. The summed total goes under extra, and the picked ids
        // go comma-joined, in list order, under id.
        ShadowActivity.IntentForResult form = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(OpenInvoiceActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(1001, form.requestCode);
        assertEquals("800.00", form.intent.getStringExtra("extra"));
        assertEquals(page.invoiceAdapter.getData().get(0).getId() + "," + page.invoiceAdapter.getData().get(1).getId(),
                form.intent.getStringExtra("id"));

        // the orders are invoiced (as OpenInvoiceActivity sends them) and the form reports back
        done(Backend.service(OrderService.class).addTax(owner.getId(), "", "91510100MA", "某建设公司", "运输服务", "800.00", "48.00", "", "", "",
                "", "", "", "武侯区", "", "", form.intent.getStringExtra("id")));
        // Returning RESULT_OK makes the activity reload. The invoiced orders no longer come back,
        // so the list empties.
        shadowOf(page).receiveResult(form.intent, Activity.RESULT_OK, form.intent);
        Backend.await(() -> page.invoiceAdapter.getData().isEmpty());
        // the invoiced orders are no longer picked: next asks for a pick again
        ShadowToast.reset();
        page.findViewById(R.id.tv_invoice_next).performClick();
        assertEquals("请选择订单!", ShadowToast.getTextOfLatestToast());
        // Nothing is started, because the selection went away with the reloaded rows.
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
