/*
 * Checks the goods owner's publish history. It must list a task taken down through the shelves
 * call but not a live one. The row shows the route as outset→purpose with only the republish
 * button visible, and it sends the task to PostGoodsActivityActivity to be published again.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.GoodsOrderAdapter;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 29: the goods owner's taken-down and ended tasks, each offered for publishing again. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHistoryActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void listsTakenDownTaskAndPublishesItAgain() {
        Auth goods = Seed.goodsOwner();
        FindGoodsBean old = Seed.goodsTask(goods, "freight", 0);
        // Taking the task down is what puts it in the history.
        Seed.done(Backend.service(GoodsService.class).shelves(old.getId()));
        // A second, live task that the history must leave out.
        Seed.goodsTask(goods, "freight", 0);
        Seed.signInAs(goods);
        GoodsHistoryActivity screen = Seed.launch(GoodsHistoryActivity.class, null);
        GoodsOrderAdapter rows = (GoodsOrderAdapter) screen.lvOrder.getAdapter();
        // Exactly one row shows that the live task is excluded.
        Backend.await(() -> rows.getData().size() == 1);
        assertEquals("发布历史", screen.getTitle().toString());
        View row = Seed.row(screen.lvOrder, 0);
        assertEquals(old.getOutset_title() + "→" + old.getPurpose_title(), ((TextView) row.findViewById(R.id.tv_order_title)).getText().toString());
        TextView again = row.findViewById(R.id.btn_order_1);
        assertEquals("再发一单", again.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btn_order_2).getVisibility());
        Seed.click(again);
        Intent post = Seed.started();
        assertEquals(PostGoodsActivityActivity.class.getName(), post.getComponent().getClassName());
        // Unlike the disposal history, the task goes under "contact", not "extra".
        assertEquals(old.getId(), ((FindGoodsBean) post.getParcelableExtra("contact")).getId());
    }
}
