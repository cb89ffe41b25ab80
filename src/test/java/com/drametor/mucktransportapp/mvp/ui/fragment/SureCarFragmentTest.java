/*
 * Drives the quantity sheet for all three sides. Each test sets up a real order through the
 * backend, opens the user's order list, taps a row button and follows the started
 * OrderInfoActivity to the SureCarFragment it shows. confirmFromList keeps the list activity and
 * the opened details page in the two fields. Later steps can then wait for the page to finish and
 * look at the list again. After a quantity is entered, stored reads the order back from the server
 * over HTTP to check the status and amount the sheet sent.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.DeliverFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.TakeFragment;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quantity sheet that confirming shipment, receipt or unloading in an order list opens on the order's page. */
public class SureCarFragmentTest extends Parties {
    private OrdersActivity orders;
    /**
     * Set only by confirmFromList; tests wait on its isFinishing to know the sheet's submission
     * has gone through before reading the server.
     */
    private OrderInfoActivity info;

    /** Taps the row's button in the tab and opens the order page it asks for, which shows the quantity sheet. */
    private SureCarFragment confirmFromList(Class<? extends Fragment> tab, OrderBean o, String button) {
        // The list loads asynchronously, so the row is awaited first and then looked up again
        // outside the wait condition.
        Backend.await(() -> row(tabList(orders, tab), o.getOrder_number()) != null);
        click(find(row(tabList(orders, tab), o.getOrder_number()), button));
        // The details page gets the order id as a string and isList true; both extras are checked
        // before the page is built from this intent.
        Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(o.getId() + "", intent.getStringExtra("id"));
        assertTrue(intent.getBooleanExtra("isList", false));
        // setup() takes the page through create, start and resume with the captured intent, as if
        // it had been opened from the list.
        info = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // The sheet can be attached after setup returns, so the test waits until the fragment
        // found by that tag is a SureCarFragment.
        Backend.await(() -> info.getSupportFragmentManager().findFragmentByTag("") instanceof SureCarFragment);
        return (SureCarFragment) info.getSupportFragmentManager().findFragmentByTag("");
    }

    /**
     * An empty quantity exercises the sheet's blank-input check; any other text is sent as the
     * amount.
     */
    private static void enter(SureCarFragment sheet, String quantity) {
        ((EditText) sheet.getView().findViewById(R.id.et_input_volume)).setText(quantity);
        click(sheet.getView().findViewById(R.id.tv_sure_goods));
    }

    /** A field of the order as the server now holds it. */
    private static String stored(String path, OrderBean o, String field) throws Exception {
        // The order id goes in as orderId on the given path of the running backend.
        try (InputStream in = new URL(Backend.start().baseUrl() + path + "?orderId=" + o.getId()).openStream()) {
            // The \A delimiter makes next() return the whole response body as one token; an empty
            // body would throw NoSuchElementException.
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The regex takes the first occurrence of the field, quoted or not, up to the next
            // quote, comma or brace: both "status":2 and "status":"2" give 2.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + field + "\":\"?([^\",}]*)").matcher(json);
            // Null when the field does not appear in the response.
            return m.find() ? m.group(1) : null;
        }
    }

    @Test
    public void shipmentConfirmedFromTheListRecordsTheLoadedQuantity() throws Exception {
        Auth owner = user("goods"), carOwner = user("car");
        OrderBean o = order(owner, carOwner, 1);
        // Advancing to 11 puts the order in the Deliver tab (待发货), where 确认发货 is offered.
        advance(o, owner, 11);
        orders = ordersOf(owner, 0);
        SureCarFragment sheet = confirmFromList(DeliverFragment.class, o, "确认发货");
        assertEquals(o.getCar_number(), ((MyItemTextView) sheet.getView().findViewById(R.id.tv_car_number)).getMsg());
        assertEquals("方", ((android.widget.TextView) sheet.getView().findViewById(R.id.tv_unit)).getText().toString());

        // A blank quantity must toast 请输入数量 and leave the sheet open instead of submitting.
        enter(sheet, "");
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.getDialog().isShowing());
        enter(sheet, "18");
        // Waiting for the page to finish makes the server reads below come after the submission.
        Backend.await(info::isFinishing);
        // Shipment moves the status to 2 and stores the entered 18 as delivery_amount.
        assertEquals("2", stored("app/goods_side/order_details", o, "status"));
        assertEquals("18", stored("app/goods_side/order_details", o, "delivery_amount"));
        // The list activity is still open behind the page: the order must leave Deliver and appear
        // in Take, so both lists have to reload.
        Backend.await(() -> data(tabList(orders, DeliverFragment.class)).isEmpty() && !data(tabList(orders, TakeFragment.class)).isEmpty());
    }

    @Test
    public void receiptConfirmedFromTheListCompletesTheOrder() throws Exception {
        Auth owner = user("goods"), carOwner = user("car");
        OrderBean o = order(owner, carOwner, 1);
        // Status 2 is the Take tab (待收货), whose 收货确认 button opens the same sheet.
        advance(o, owner, 2);
        orders = ordersOf(owner, 0);
        enter(confirmFromList(TakeFragment.class, o, "收货确认"), "19");
        Backend.await(info::isFinishing);
        // Receipt moves the order to 3 and stores the amount as confirm_amount rather than
        // delivery_amount.
        assertEquals("3", stored("app/goods_side/order_details", o, "status"));
        assertEquals("19", stored("app/goods_side/order_details", o, "confirm_amount"));
    }

    @Test
    public void unloadingConfirmedFromTheDisposalListCompletesTheOrder() throws Exception {
        // A slice of a fresh phone number keeps each run's site name distinct.
        Auth con = site("卸货场" + Backend.newPhone().substring(7), "锦江区", "渣土", "payment", "渣土", 30.66, 104.08);
        OrderBean o = conOrder(con, user("car"));
        // Type 2 opens the disposal side's lists, where orders to unload sit in Take with 确认卸货.
        orders = ordersOf(con, 2);
        enter(confirmFromList(TakeFragment.class, o, "确认卸货"), "21");
        Backend.await(info::isFinishing);
        // Unloading ends like receipt: status 3 and the amount in confirm_amount.
        assertEquals("3", stored("app/goods_side/order_details", o, "status"));
        assertEquals("21", stored("app/goods_side/order_details", o, "confirm_amount"));
    }

    @Test
    public void onlyTheGoodsRoleOrTheShippingPermissionMayConfirmShipment() {
        Auth owner = user("goods");
        OrderBean o = order(owner, user("car"), 1);
        advance(o, owner, 11);
        // The two members differ only in the third argument, "1" and "2"; the list refuses the
        // first and lets the second through.
        Auth publisher = member(owner, 3, "1", 0), shipper = member(owner, 3, "2", 0);

        orders = ordersOf(publisher, 0);
        Backend.await(() -> row(tabList(orders, DeliverFragment.class), o.getOrder_number()) != null);
        click(find(row(tabList(orders, DeliverFragment.class), o.getOrder_number()), "确认发货"));
        // A refused tap must start no activity at all, not just show the toast.
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());

        orders = ordersOf(shipper, 0);
        // The shipper reaches the sheet; confirmFromList's own assertions are the check here.
        confirmFromList(DeliverFragment.class, o, "确认发货");
    }
}
