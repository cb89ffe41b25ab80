/*
 * Walks a disposal site's order screen. An agreed car's order shows in tab 2 with an unload button
 * that opens OrderInfoActivity for a result. The order is then cancelled, so it moves to tab 4 and
 * to status 4 in the backend. Tab 1 switches to lvOrders, which lists the site's needs with a link
 * to the applicant screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ConOrderAdapter;
import com.drametor.mucktransportapp.adapter.OrderAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 38 (legacy site-side list): disposal orders by status with unloading and cancel, and the needs being published. */
@RunWith(RobolectricTestRunner.class)
public class FactoryOrderManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter from the list on each call, so a wait keeps seeing whichever adapter the
     * current tab set.
     */
    private static OrderAdapter orders(FactoryOrderManageActivity screen) {
        return (OrderAdapter) screen.lvOrder.getAdapter();
    }

    @Test
    public void siteUnloadsOrCancelsOrdersByStatusTab() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth owner = Seed.carOwner();
        Seed.applyCon(owner, Seed.car(owner), task.getId(), "1");
        // The site agrees to the only application, which gives one order and leaves no application
        // waiting.
        OrderBean order = Seed.agreeCon(site, task.getId());
        Seed.signInAs(site);
        FactoryOrderManageActivity screen = Seed.launch(FactoryOrderManageActivity.class, null);
        Backend.await(() -> orders(screen).getData().size() == 1);
        Seed.settle(screen.lvOrder);

        screen.tabOrder.getTabAt(2).select();
        Backend.await(() -> orders(screen).getData().size() == 1);
        View row = Seed.row(screen.lvOrder, 0);
        assertEquals("目的场地：" + task.getSite_name(), text(row, R.id.tv_order_address));
        assertEquals("确认卸货", text(row, R.id.btn_order_1));
        Seed.click(row.findViewById(R.id.btn_order_1));
        // Unloading is not done in place: the button starts OrderInfoActivity for a result.
        ShadowActivity.IntentForResult info = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OrderInfoActivity.class.getName(), info.intent.getComponent().getClassName());
        assertTrue(info.intent.getBooleanExtra("isCon", false) && info.intent.getBooleanExtra("isList", false));
        // The extras mark a disposal order opened from a list, with type 2.
        assertEquals(2, info.intent.getIntExtra("type", 0));

        Seed.click(row.findViewById(R.id.btn_order_2));
        Seed.confirm();
        // A cancelled order leaves this tab.
        Backend.await(() -> orders(screen).getData().isEmpty());
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        screen.tabOrder.getTabAt(4).select();
        Backend.await(() -> orders(screen).getData().size() == 1);
        // Tab 4 lists the order with the cancelled text, and the backend holds status 4.
        assertEquals("已取消", text(Seed.row(screen.lvOrder, 0), R.id.tv_order_status));
        assertEquals(4, Seed.order(order.getId()).getStatus());

        screen.tabOrder.getTabAt(1).select();
        ConOrderAdapter needs = (ConOrderAdapter) screen.lvOrders.getAdapter();
        Backend.await(() -> needs.getData().size() == 1);
        row = Seed.row(screen.lvOrders, 0);
        // The driver count is 0 because the one application was already agreed into the order.
        assertEquals("司机名单(0)", text(row, R.id.btn_order_5));
        Seed.click(row.findViewById(R.id.btn_order_5));
        // Tapping the driver list opens ConAgreeActivity.
        assertEquals(ConAgreeActivity.class.getName(), Seed.started().getComponent().getClassName());
    }
}
