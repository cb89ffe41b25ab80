/*
 * Tests the disposal side's tab of published needs, where the site made by site() is listed as a
 * single need. open shows type 2's lists and waits until exactly one need is listed, so each test
 * starts from that row. ids reads the need ids in row order.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.ui.activity.GoodsAgreeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.ConAgreeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The disposal side's published needs (订单管理, tab 发布中): list, goods' and drivers' applications, take a need down. */
public class ConOrderFragmentTest extends Parties {
    private OrdersActivity orders;
    private RecyclerView list;

    private List<Integer> ids() {
        return each(list, AbsorptiveTaskBean::getId);
    }

    private void open(Auth con) {
        orders = ordersOf(con, 2);
        list = tabList(orders, ConOrderFragment.class);
        Backend.await(() -> ids().size() == 1);
    }

    @Test
    public void listsThePublishedNeedAndOpensItsGoodsAndDriversApplications() {
        // A slice of a fresh phone number keeps the site name unique, so row() finds only this
        // site.
        String name = "发布场" + Backend.newPhone().substring(7);
        Auth con = site(name, "锦江区", "渣土", "processingFee", "渣土", 30.66, 104.08);
        applyCon(user("car"), con);
        open(con);
        // A processingFee need shows 消纳费 as its kind, and its goods line reads 货物类型 with 15 per 方
        // plus a trailing space.
        assertEquals(Arrays.asList("消纳费"), column(list, R.id.tv_order_no));
        assertEquals(Arrays.asList(name), column(list, R.id.tv_order_title));
        assertEquals(Arrays.asList("货物类型：渣土¥15/方 "), column(list, R.id.tv_order_address));
        View row = row(list, name);
        // With a driver application present, the need cannot be taken down, so no 下架 button is
        // shown.
        assertNull(find(row, "下架"));

        // The button labels carry the counts: no goods applications and one driver application.
        click(find(row, "货场名单(0)"));
        Intent goods = started(orders, GoodsAgreeActivity.class);
        // GoodsAgreeActivity receives the whole need as a parcelable extra.
        assertEquals(name, goods.<AbsorptiveTaskBean>getParcelableExtra("extra").getSite_name());
        click(find(row, "司机名单(1)"));
        started(orders, ConAgreeActivity.class);
    }

    @Test
    public void takesAnUnappliedNeedDown() {
        String name = "下架场" + Backend.newPhone().substring(7);
        Auth con = site(name, "锦江区", "渣土", "payment", "渣土", 30.66, 104.08);
        open(con);
        // The id is kept so the need can be found on the server after it leaves the list.
        int need = ids().get(0);
        click(find(row(list, name), "下架"));
        // The take-down dialog uses the text 是否取消申请.
        confirm("是否取消申请");
        Backend.await(() -> ids().isEmpty());
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // After take-down, myTaskList returns the need with last argument 0 and nothing with 1.
        assertEquals(need, Backend.service(ConsumtiveService.class).myTaskList(1, 10, con.getId(), 0).blockingFirst().getData().get(0).getId());
        assertTrue(Backend.service(ConsumtiveService.class).myTaskList(1, 10, con.getId(), 1).blockingFirst().getData().isEmpty());
    }
}
