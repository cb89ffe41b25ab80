/*
 * Checks the orders hub that each side opens, reading every tab title together with its badge
 * count from the tab strip. The type extra picks the side (0 for the goods owner, 2 for the site
 * and 1 for the car side in these tests), and with it the title, the tabs and the history button.
 * Counts come from the backend and are reloaded when a CountEvent is posted. The test itself is
 * subscribed to the event bus only around the tab selections, and it collects what each selection
 * posts.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.event.AgreeEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.event.OrdersEvent;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;
import com.drametor.mucktransportapp.widget.BadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the orders hub of each side: its tabs, their waiting counts, tab events and the post history. */
@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {
    /**
     * Records each tab event in the order it arrives: the text agree for an AgreeEvent and the
     * status for an OrdersEvent.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Subscribe
    public void onEvent(AgreeEvent event) {
        events.add("agree");
    }

    @Subscribe
    public void onEvent(OrdersEvent event) {
        events.add(event.getStatus());
    }

    private static OrdersActivity open(int type, int id) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putInt("id", id);
        return Seed.launch(OrdersActivity.class, extras);
    }

    /** Each tab's title with its badge count, if one shows. */
    private static List<String> tabs(OrdersActivity screen) {
        List<String> out = new ArrayList<>();
        // The tab layout's first child is the strip that holds one view per tab, in tab order.
        ViewGroup strip = (ViewGroup) screen.tabOrder.getChildAt(0);
        // A tab whose badge shows 1 reads as its title followed by 1, for example 发布中1; a tab with
        // a hidden badge reads as its bare title.
        for (int i = 0; i < strip.getChildCount(); i++) out.add(screen.tabOrder.getTabAt(i).getText() + badge(strip.getChildAt(i)));
        return out;
    }

    private static String badge(View v) {
        // A hidden badge adds nothing. Otherwise the search goes down through child groups and
        // joins any badge texts it finds.
        if (v instanceof BadgeView) return v.getVisibility() == View.VISIBLE ? ((BadgeView) v).getText().toString() : "";
        String found = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found += badge(((ViewGroup) v).getChildAt(i));
        return found;
    }

    private static String title(OrdersActivity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void goodsOwnerSeesCountsPerStatusTabEventsAndPostHistory() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean task = Seed.goodsTask(goods, "freight", 0);
        Auth car = Seed.carOwner();
        Seed.applyGoods(car, Seed.car(car), task.getId());
        OrderBean order = Seed.agreeGoods(goods, task.getId());
        Auth other = Seed.carOwner();
        Seed.applyGoods(other, Seed.car(other), task.getId());
        Seed.signInAs(goods);
        OrdersActivity screen = open(0, 0);
        Backend.await(() -> tabs(screen).equals(Arrays.asList("全部", "发布中1", "待到达1", "待发货", "待收货", "已完成")));
        assertEquals("我的订单", title(screen));

        // After carChange, the CountEvent reload moves the order's count from the 待到达 tab to the
        // 待发货 tab, and the 发布中 count stays the same.
        Seed.done(Backend.service(OrderService.class).carChange(order.getId() + ""));
        EventBus.getDefault().post(new CountEvent());
        Backend.await(() -> tabs(screen).equals(Arrays.asList("全部", "发布中1", "待到达", "待发货1", "待收货", "已完成")));

        // Registering only around the two selections keeps events from other posts out of the
        // list. Unregistering in finally stops this test object from staying subscribed if a
        // selection throws.
        EventBus.getDefault().register(this);
        try {
            screen.tabOrder.getTabAt(1).select();
            screen.tabOrder.getTabAt(3).select();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Tab 1 posts an AgreeEvent and tab 3 posts an OrdersEvent with status 11. Default
        // EventBus delivery happens on the posting thread, so both are recorded before select
        // returns.
        assertEquals(Arrays.asList("agree", 11), events);

        assertEquals("发布历史", screen.tvRight.getText().toString());
        Seed.click(screen.tvRight);
        assertEquals(GoodsHistoryActivity.class.getName(), Seed.started().getComponent().getClassName());
    }

    @Test
    public void siteAndCarSideHaveTheirOwnTabsAndCounts() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth unloading = Seed.carOwner();
        Seed.applyCon(unloading, Seed.car(unloading), task.getId(), "1");
        Seed.agreeCon(site, task.getId());
        Auth waiting = Seed.carOwner();
        Seed.applyCon(waiting, Seed.car(waiting), task.getId(), "1");
        Seed.signInAs(site);
        OrdersActivity screen = open(2, 0);
        // The site hub has five tabs, showing one published task and one order that needs
        // unloading; the second car's pending application adds to none of the counts.
        Backend.await(() -> tabs(screen).equals(Arrays.asList("全部", "发布中1", "需卸货1", "已完成", "异常单")));
        assertEquals("订单管理", title(screen));
        Seed.click(screen.tvRight);
        assertEquals(ConHistoryActivity.class.getName(), Seed.started().getComponent().getClassName());

        Seed.signInAs(waiting);
        // Opened as the waiting car owner, whose pending application counts under 待同意.
        OrdersActivity car = open(1, 1);
        Backend.await(() -> tabs(car).equals(Arrays.asList("全部", "待同意1", "待到达", "待装货", "待送达", "已完成")));
        assertEquals(View.GONE, car.tvRight.getVisibility());
        // Running 100 ms of queued main-looper work lets the tab chosen by the id extra take
        // effect before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, car.tabOrder.getSelectedTabPosition());
    }
}
