/*
 * Covers the goods side's tab of published tasks, using two tasks of different kinds: one with a
 * driver application and one without. It waits for both rows and checks their labels. It then
 * opens the applied task's driver list and takes the other task down, checking both the list and
 * the server.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.AgreeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The goods side's published tasks (我的订单, tab 发布中): list, drivers' applications, take a task down. */
public class GoodsOrderFragmentTest extends Parties {
    private OrdersActivity orders;
    private RecyclerView list;

    private List<Integer> ids() {
        return each(list, FindGoodsBean::getId);
    }

    @Test
    public void listsPublishedTasksOpensTheirApplicationsAndTakesAnUnappliedOneDown() {
        Auth owner = user("goods"), carOwner = user("car");
        // Per the column checks below, arguments 1,1 list as 出场, and 0,2 list as 连场, whose title
        // gains →消纳点.
        int come = task(owner, "出场点" + owner.getId(), "锦江区", 1, 1, 30.65, 104.08, 600);
        int join = task(owner, "连场点" + owner.getId(), "锦江区", 0, 2, 30.65, 104.08, 600);
        apply(carOwner, join, car(carOwner, plate(), 1, "锦江区"));
        orders = ordersOf(owner, 0);
        list = tabList(orders, GoodsOrderFragment.class);
        // The later task is listed first.
        Backend.await(() -> ids().equals(Arrays.asList(join, come)));
        assertEquals(Arrays.asList("连场", "出场"), column(list, R.id.tv_order_no));
        assertEquals(Arrays.asList("连场点" + owner.getId() + "→消纳点", "出场点" + owner.getId()), column(list, R.id.tv_order_title));

        // A task that has an application offers no 下架.
        assertNull(find(row(list, "连场点"), "下架"));
        click(find(row(list, "连场点"), "司机名单(1)"));
        Intent agree = started(orders, AgreeActivity.class);
        // AgreeActivity receives the task as a parcelable extra, so its id must match.
        assertEquals(join, agree.<FindGoodsBean>getParcelableExtra("extra").getId());

        assertNotNull(find(row(list, "出场点"), "司机名单(0)"));
        click(find(row(list, "出场点"), "下架"));
        confirm("是否取消申请");
        Backend.await(() -> ids().equals(Arrays.asList(join)));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // After take-down, myTaskList returns the task with last argument 0.
        assertEquals(come, Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 0).blockingFirst().getData().get(0).getId());
    }
}
