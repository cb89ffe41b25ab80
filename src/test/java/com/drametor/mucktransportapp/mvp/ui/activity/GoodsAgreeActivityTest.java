/*
 * Robolectric test for GoodsAgreeActivity. A site owner publishes a disposal task, and two goods
 * owners link goods tasks to it. The owner then agrees to the first link and refuses the second
 * from the list. While the decisions are made, the test instance is subscribed to the EventBus to
 * collect CloseEvents. Each decision is checked in the list, which drops the handled row, and in
 * the message the goods owner receives.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.event.CloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33: a disposal site agrees to or refuses the goods tasks that goods owners linked to its disposal task. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAgreeActivityTest {
    /**
     * Collects the CloseEvents posted while this instance is registered; JUnit makes a new
     * instance per test, so the list starts empty.
     */
    private final List<CloseEvent> closes = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * EventBus calls this for each CloseEvent posted while the instance is registered.
     */
    @Subscribe
    public void onEvent(CloseEvent event) {
        closes.add(event);
    }

    /**
     * Reads a view in the first row. Each decision removes its row, so row 0 is always the next
     * pending link.
     */
    private static String text(GoodsAgreeActivity screen, int id) {
        return ((TextView) Seed.row(screen.lvAgreee, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void siteAgreesToOneGoodsOwnerAndRefusesAnother() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean task = Seed.conTask(site, "processingFee", 86_400_000L);
        Auth first = Seed.goodsOwner();
        FindGoodsBean firstTask = Seed.goodsTask(first, "processingFee", task.getId());
        Auth second = Seed.goodsOwner();
        Seed.goodsTask(second, "processingFee", task.getId());
        // Signs in as the site owner so the list shows the links to that owner's task.
        Seed.signInAs(site);
        Bundle extras = new Bundle();
        extras.putParcelable("extra", task);
        GoodsAgreeActivity screen = Seed.launch(GoodsAgreeActivity.class, extras);
        Backend.await(() -> screen.adapter.getData().size() == 2);
        // Registered only after the list has loaded and unregistered in finally, so a failing
        // assertion can't leave this instance on the default bus.
        EventBus.getDefault().register(this);
        try {
            assertEquals(firstTask.getOutset_title(), text(screen, R.id.tv_employ_name));
            assertEquals("渣土 ¥20.00/方 3车", text(screen, R.id.tv_employ_request));

            Seed.click(Seed.row(screen.lvAgreee, 0).findViewById(R.id.tv_agree_employ));
            Seed.confirm();
            Backend.await(() -> screen.adapter.getData().size() == 1);
            assertTrue(Seed.messages(first).get(0).startsWith("对接已同意"));
            assertEquals(1, closes.size());
            assertFalse(closes.get(0).isAgree());

            Seed.click(Seed.row(screen.lvAgreee, 0).findViewById(R.id.tv_refaued_employ));
            Seed.confirm();
            Backend.await(() -> screen.adapter.getData().isEmpty());
            assertTrue(Seed.messages(second).get(0).startsWith("对接被拒绝"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
