/*
 * Checks the disposal site's history. It must list only the need created with a negative third
 * argument, not the one created with a positive one. The row shows its fee label and goods prices,
 * hides btn_order_5, and reopens the need for publishing through PostNeedActivity.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ConOrderAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostNeedActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 30: the disposal site's ended needs, each offered for publishing again. */
@RunWith(RobolectricTestRunner.class)
public class ConHistoryActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void listsEndedNeedAndPublishesItAgain() {
        Auth site = Seed.conOwner();
        AbsorptiveTaskBean ended = Seed.conTask(site, "processingFee", -60_000L);
        // A live need, seeded so that the history must leave it out.
        Seed.conTask(site, "processingFee", 86_400_000L);
        Seed.signInAs(site);
        ConHistoryActivity screen = Seed.launch(ConHistoryActivity.class, null);
        ConOrderAdapter rows = (ConOrderAdapter) screen.lvOrder.getAdapter();
        // Exactly one row shows that the live need is excluded.
        Backend.await(() -> rows.getData().size() == 1);
        View row = Seed.row(screen.lvOrder, 0);
        assertEquals("消纳费", ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
        // Each goods entry ends with a space, so the whole text ends with one too.
        assertEquals("货物类型：渣土¥20/方 砂石¥30/方 ", ((TextView) row.findViewById(R.id.tv_order_address)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btn_order_5).getVisibility());
        TextView again = row.findViewById(R.id.btn_order_1);
        assertEquals("再发一单", again.getText().toString());
        Seed.click(again);
        Intent post = Seed.started();
        assertEquals(PostNeedActivity.class.getName(), post.getComponent().getClassName());
        // The ended need goes to PostNeedActivity under "extra", checked by id.
        assertEquals(ended.getId(), ((AbsorptiveTaskBean) post.getParcelableExtra("extra")).getId());
    }
}
