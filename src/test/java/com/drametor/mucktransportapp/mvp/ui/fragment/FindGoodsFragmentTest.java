/*
 * Robolectric tests of the find-goods page on the main screen. Each test publishes tasks as a
 * goods owner, signs in a different account, and then opens the page at given coordinates. open()
 * does not sign in, so that must happen first; it sets main and list for the helpers. The tests
 * check the order of rows, the sort, type, goods and area filters, paging, and which screen a row
 * or header link opens with or without a signed-in user.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindRecordActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FindGoodsFragmentTest extends Parties {
    private MainActivity main;
    private RecyclerView list;

    /** The find-goods page of the main screen, the device located in Wenjiang (温江区). */
    private void open(double lat, double lng) {
        main = mainAt(lat, lng, R.id.rb_find_goods);
        list = main.findViewById(R.id.lv_find);
        Backend.await(() -> !data(list).isEmpty());
    }

    private List<Integer> ids() {
        return each(list, FindGoodsBean::getId);
    }

    /**
     * Calls Parties.pick by class name, so this shorter overload does not call itself.
     */
    private void pick(int header, String entry) {
        Parties.pick(main.findViewById(header), entry, list);
    }

    @Test
    public void listsTheDistrictsTasksAndFiltersThemByAreaSortAndType() {
        Auth owner = user("goods");
        // The fourth argument is the task type: 连场 later keeps only type 0 tasks, such as far.
        int near = task(owner, "近点" + owner.getId(), "温江区", 1, 2, 30.7082, 103.8581, 600);
        int far = task(owner, "远点" + owner.getId(), "温江区", 0, 1, 30.80, 103.95, 30);
        int pidu = task(owner, "郫都点" + owner.getId(), "郫都区", 1, 2, 30.77, 103.99, 600);
        signIn(Backend.signIn());
        open(30.70811, 103.85796);

        assertEquals("温江区", ((TextView) main.findViewById(R.id.tv_find_city)).getText().toString());
        List<Integer> ids = ids();
        // Default order puts far ahead of near, and pidu is absent from the located district.
        assertTrue(ids.indexOf(far) >= 0 && ids.indexOf(far) < ids.indexOf(near));
        assertFalse(ids.contains(pidu));
        assertTrue(column(list, R.id.tv_start_addr).contains("远点" + owner.getId() + "→消纳点"));

        pick(R.id.ll_find_sort, "离我最近");
        assertEquals(near, (int) ids().get(0));
        assertEquals("离我最近", ((TextView) main.findViewById(R.id.tv_find_sort)).getText().toString());
        pick(R.id.ll_find_sort, "即将开始");
        assertTrue(ids().indexOf(far) < ids().indexOf(near));

        pick(R.id.ll_find_screen, "连场");
        assertTrue(ids().contains(far) && !ids().contains(near));
        for (FindGoodsBean b : Parties.<FindGoodsBean>data(list)) assertEquals(0, b.getTask_type());
        // Filters add up: with 连场 still chosen, adding 砂石 leaves neither task, and choosing 出场
        // then replaces 连场 and brings back near.
        pick(R.id.ll_find_screen, "砂石");
        assertTrue(!ids().contains(far) && !ids().contains(near));
        pick(R.id.ll_find_screen, "出场");
        assertTrue(ids().contains(near) && !ids().contains(far));

        // The filters stay chosen, so pidu, set up like near, appears after the area switch.
        pick(R.id.ll_find_city, "郫都区");
        assertTrue(ids().contains(pidu) && !ids().contains(near));
        assertEquals("郫都区", ((TextView) main.findViewById(R.id.tv_find_city)).getText().toString());
    }

    @Test
    public void loadsTenTasksAPageAndTheNextPageOnScroll() {
        Auth owner = user("goods");
        for (int i = 0; i < 11; i++) task(owner, "页" + i + "-" + owner.getId(), "龙泉驿区", 1, 1, 30.65, 104.19, 600);
        signIn(Backend.signIn());
        open(30.651320, 104.191050);
        assertEquals(10, data(list).size());
        scrollToEnd(list);
        Backend.await(() -> data(list).size() > 10);
        List<String> titles = each(list, FindGoodsBean::getOutset_title);
        // Checking all eleven titles after the scroll shows that the second page adds the row that
        // was missing and that no first-page row was lost.
        for (int i = 0; i < 11; i++) assertTrue(titles.contains("页" + i + "-" + owner.getId()));
    }

    @Test
    public void rowOpensTheTaskOrLoginAndHeaderLinksOpenOrdersAndRecords() {
        Auth owner = user("goods");
        int id = task(owner, "详情点" + owner.getId(), "温江区", 1, 3, 30.70, 103.86, 600);
        signIn(Backend.signIn());
        open(30.70811, 103.85796);

        click(row(list, "详情点" + owner.getId()));
        Intent info = started(main, FindGoodsInfoActivity.class);
        assertEquals(id, info.getIntExtra("id", 0));

        click(main.findViewById(R.id.tv_waybill));
        Intent orders = started(main, OrdersActivity.class);
        // The waybill link opens the orders screen with type 1.
        assertEquals(1, orders.getIntExtra("type", -1));
        click(main.findViewById(R.id.tv_find_record));
        started(main, FindRecordActivity.class);

        // Once signed out, the same row opens the login screen instead of the task.
        AuthManager.clear();
        click(row(list, "详情点" + owner.getId()));
        started(main, LoginActivity.class);
    }
}
