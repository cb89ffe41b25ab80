/*
 * Checks the car side's tab of pending applications, to goods tasks and to disposal sites, against
 * the backend. open keeps the activity and that tab's list in fields. ids reads the listed
 * application ids in row order, so tests can wait for an exact ordering.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The car side's pending applications (订单管理, tab 待同意): list, call the publisher, cancel. */
public class CarOrderFragmentTest extends Parties {
    private OrdersActivity orders;
    private RecyclerView list;

    private void open(Auth carOwner) {
        orders = ordersOf(carOwner, 1);
        list = tabList(orders, CarOrderFragment.class);
    }

    private List<Integer> ids() {
        return each(list, CarOrderBean::getId);
    }

    @Test
    public void listsPendingApplicationsCallsThePublisherAndCancelsOne() {
        Auth owner = user("goods"), carOwner = user("car");
        // One application goes to a goods task and one to a disposal site, so the list must show
        // both kinds.
        int goodsApply = apply(carOwner, task(owner, "申请点" + owner.getId(), "锦江区", 1, 1, 30.65, 104.08, 600), car(carOwner, plate(), 1, "锦江区"));
        Auth con = site("申请场" + owner.getId(), "锦江区", "渣土", "payment", "渣土", 30.66, 104.08);
        int conApply = applyCon(carOwner, con);
        // The call permission is granted before any tap, so the call path does not depend on a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open(carOwner);
        // The newer application, the one to the site, is listed first.
        Backend.await(() -> ids().equals(Arrays.asList(conApply, goodsApply)));
        assertEquals(Arrays.asList("消纳场方单", "货方单"), column(list, R.id.tv_order_no));
        assertEquals(Arrays.asList("申请场" + owner.getId(), "申请点" + owner.getId()), column(list, R.id.tv_order_title));
        // The site row shows the goods name and a price of 15 per 方; the trailing space is part of
        // the text.
        assertEquals("货物名称：渣土¥15/方 ", column(list, R.id.tv_order_address).get(0));

        View row = row(list, "申请点" + owner.getId());
        click(find(row, "联系发布者"));
        // A confirmation showing the publisher's phone must be accepted before the tel: intent
        // starts.
        confirm(owner.getPhone());
        assertEquals("tel:" + owner.getPhone(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        click(find(row, "取消申请"));
        confirm("是否取消申请");
        Backend.await(() -> ids().equals(Arrays.asList(conApply)));
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the application on the server too: the first page now holds only the
        // site one.
        assertEquals(1, Backend.service(CarService.class).getAgreeList(1, 10, carOwner.getId()).blockingFirst().getData().size());
    }

    @Test
    public void selectingTheTabReloadsAndScrollingLoadsTheNextPage() {
        Auth owner = user("goods"), carOwner = user("car");
        int task = task(owner, "多车点" + owner.getId(), "锦江区", 1, 1, 30.65, 104.08, 600);
        // Ten applications fill the first page, so an eleventh can only arrive by scrolling.
        for (int i = 0; i < 10; i++) apply(carOwner, task, car(carOwner, plate(), 1, "锦江区"));
        open(carOwner);
        Backend.await(() -> ids().size() == 10);
        int late = apply(carOwner, task, car(carOwner, plate(), 1, "锦江区"));
        // Selecting the tab again reloads it; the late application is the newest, so it must come
        // first.
        select(orders, 1);
        Backend.await(() -> ids().get(0) == late);
        // Scrolling to the end fetches the next page, which holds the one application left over.
        scrollToEnd(list);
        Backend.await(() -> ids().size() == 11);
    }
}
